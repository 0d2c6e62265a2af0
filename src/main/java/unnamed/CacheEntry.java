/*
 * Holds one cached byte payload with its timestamp and version in mutable public fields.
 */
package unnamed;

public final class CacheEntry {
  public byte[] data;
  public long timestamp;
  public int version;
}
