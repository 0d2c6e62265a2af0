/*
 * Mutable holder for five long counters, each starting at zero.
 */
package unnamed;

public final class UsageCounters {
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public long fifthValue;
}
