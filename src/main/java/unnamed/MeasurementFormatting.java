package unnamed;

import java.util.HashMap;

/**
 * The measurement configuration: a flag's value for an app is the value set for that app, if
 * any, else the flag's own.
 */
public final class MeasurementFormatting {
    /** Values set per app, by app id and then flag. */
    public final HashMap perApp = new HashMap();

    public final boolean getBoolean(String appId, Object flag) {
        if (appId != null) {
            HashMap values = (HashMap) perApp.get(appId);
            if (values != null && values.get(flag) instanceof Boolean) {
                return (Boolean) values.get(flag);
            }
        }
        if (flag instanceof BooleanFlag) {
            return ((BooleanFlag) flag).get();
        }
        return flag instanceof Boolean && (Boolean) flag;
    }

    public final long getLong(String appId, Object flag) {
        if (appId != null) {
            HashMap values = (HashMap) perApp.get(appId);
            if (values != null && values.get(flag) instanceof Long) {
                return (Long) values.get(flag);
            }
        }
        return (Long) flag;
    }
}
