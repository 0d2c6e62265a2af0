package unnamed;

/**
 * Names that go into the measurement log: parameter names and app ids as they are shown.
 */
public final class ParamNamer {

    public final String describe(String key) {
        return key == null ? "(null)" : key;
    }

    public final String describeAppId(String appId) {
        return appId == null ? "(null)" : DiagnosticsLogger.describeId(appId).toString();
    }
}
