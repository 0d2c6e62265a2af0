/*
 * Immutable event record whose equals, hashCode and toString cover all seven fields, comparing the
 * byte array by content.
 */
package unnamed;

import java.util.Arrays;

/**
 * A logged event with its timestamps, encoded source extension and connection details.
 */
public final class LogEvent {

  public final long eventTimeMs;
  public final int eventCode;
  public final long eventUptimeMs;
  public final byte[] sourceExtension;
  public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  public final ConnectionInfo networkConnectionInfo;

  public LogEvent(
      long eventTimeMs,
      int eventCode,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      ConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    // The array reference is stored as passed, so later writes to that array change this event and
    // its hash.
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogEvent) {
      LogEvent that = (LogEvent) o;
      // Arrays.equals treats two null arrays as equal, and the string and connection fields are
      // compared null-safely, so events with matching null fields are equal.
      return this.eventTimeMs == that.eventTimeMs
          && this.eventCode == that.eventCode
          && this.eventUptimeMs == that.eventUptimeMs
          && Arrays.equals(this.sourceExtension, that.sourceExtension)
          && ((this.sourceExtensionJsonProto3 == null)
              ? (that.sourceExtensionJsonProto3 == null)
              : this.sourceExtensionJsonProto3.equals(that.sourceExtensionJsonProto3))
          && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds
          && ((this.networkConnectionInfo == null)
              ? (that.networkConnectionInfo == null)
              : this.networkConnectionInfo.equals(that.networkConnectionInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order; nulls add 0, and
    // Arrays.hashCode matches the content-based equals.
    int h = 1;
    h *= 1000003;
    // Each long is folded to an int by XOR of its high and low halves; for example 0x100000002
    // becomes 1 ^ 2 = 3.
    h ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h *= 1000003;
    h ^= eventCode;
    h *= 1000003;
    h ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h *= 1000003;
    h ^= Arrays.hashCode(sourceExtension);
    h *= 1000003;
    h ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h *= 1000003;
    h ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h *= 1000003;
    h ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the byte values, and null fields print as null.
    return "LogEvent{"
            + "eventTimeMs=" + eventTimeMs
            + ", eventCode=" + eventCode
            + ", eventUptimeMs=" + eventUptimeMs
            + ", sourceExtension=" + Arrays.toString(sourceExtension)
            + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3
            + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds
            + ", networkConnectionInfo=" + networkConnectionInfo
            + "}";
  }

}
