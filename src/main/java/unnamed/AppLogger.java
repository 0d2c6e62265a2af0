package unnamed;

import android.util.Log;

/**
 * Small helpers shared by the safe-box screens: phone-number clean-up and error logging.
 */
public class AppLogger {
    public static final String TAG = "BMS";

    /**
     * Drops the characters people type between digits (spaces, dashes, dots, brackets), keeping
     * the digits, a leading '+' and the '*' / '#' of service codes.
     */
    public static String cleanPhoneNumber(String number) {
        if (number == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || c == '*' || c == '#' || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
