/*
 * Its static initializer builds a string from Build.FINGERPRINT and, when reflection can read it,
 * Build.SERIAL, then encodes that string as UTF-8 bytes. DEFAULT_VALUE is always 0.
 */
package unnamed;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public abstract class DeviceFingerprint {
    public final static int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		StringBuilder hardwareFingerprintData = new StringBuilder();
		if (Build.FINGERPRINT != null) {
			hardwareFingerprintData.append(Build.FINGERPRINT);
		}
		String serialNumber = null;
		try {
			// getField throws when the device exposes no SERIAL field; the empty catch then leaves
			// serialNumber null, so only the fingerprint is appended.
			Field serialField = Build.class.getField("SERIAL");
			serialNumber = (String) serialField.get(null);
		} catch (Exception e) {
		}
		if (serialNumber != null) {
			hardwareFingerprintData.append(serialNumber);
		}
		
		try {
			String fingerprintString = hardwareFingerprintData.toString();
			byte[] fingerprintBytes = fingerprintString.getBytes("UTF-8");
		} catch (UnsupportedEncodingException uee) {
			// Should never get here since UTF-8 is required on all JVMs.
			throw new RuntimeException("UTF-8 encoding not supported");
		}
	}
}
