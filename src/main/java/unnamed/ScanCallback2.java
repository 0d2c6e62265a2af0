/*
 * A marker interface that adds nothing to ObjectList and only gives implementers a distinct type.
 */
package unnamed;

public interface ScanCallback2 extends ObjectList
{
}
