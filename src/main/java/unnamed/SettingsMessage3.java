/*
 * Lite-runtime message with a config submessage (bit 0x1), an info submessage (bit 0x2), a boolean
 * (bit 0x4) and a string tag (bit 0x8). When a submessage field is null, its getter returns that
 * type's default instance instead. The runtime reaches construction, builders, schema info, the
 * default instance and a lazily made parser through dynamicMethod. The default instance is
 * registered when the class is first loaded.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private boolean anyFalse;
    private ProfileMessage config;
    private int presenceBits;
    private InfoMessage info;
    private String tag = "";

    static {
        DEFAULT_INSTANCE = new SettingsMessage3();
        GeneratedMessage.registerDefaultInstance(SettingsMessage3.class, SettingsMessage3.DEFAULT_INSTANCE);
    }

    /**
     * Stores the tag field, which getTag reads, and sets its presence bit 0x8. getClass throws
     * NullPointerException on a null message.
     */
    public static void setName(final SettingsMessage3 settingsMessage3, final String tag) {
        settingsMessage3.getClass();
        settingsMessage3.presenceBits |= 0x8;
        settingsMessage3.tag = tag;
    }

    // Handles the runtime's per-message operations, selected by method index.
    @Override
    public final Object dynamicMethod(final int n) {
        switch (InvokeMethodTable.ordinals[n - 1]) {
            case 1: {
                return new SettingsMessage3();
            }
            case 2: {
                return new SettingsMessage3Builder();
            }
            case 3: {
                final Object[] array = {"", "", "", "", ""};
                return new MessageInfo(SettingsMessage3.DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return SettingsMessage3.DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking on the volatile PARSER creates the parser once and
                // publishes it fully built.
                MessageParser parser = SettingsMessage3.PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = SettingsMessage3.PARSER;
                        if (parser == null) {
                            parser = new ServiceInitializer();
                            SettingsMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * getDefaultInstance and emptyInstance return the same shared object.
     */
    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage3 emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProfileMessage getConfig() {
        ProfileMessage defaultInstance;
        // An unset config yields ProfileMessage's default instance, never null.
        if (this.config == null) {
            defaultInstance = ProfileMessage.getDefaultInstance();
        }
        else {
            defaultInstance = this.config;
        }
        return defaultInstance;
    }

    /**
     * getEnabled returns the anyFalse field. hasEnabled reports its presence through bit 0x4.
     */
    public final boolean getEnabled() {
        return this.anyFalse;
    }

    public final InfoMessage getInfo() {
        InfoMessage defaultInfo;
        if (this.info == null) {
            defaultInfo = InfoMessage.getDefaultInstance();
        }
        else {
            defaultInfo = this.info;
        }
        return defaultInfo;
    }

    public final boolean hasConfig() {
        return (this.presenceBits & 0x1) != 0x0;
    }

    public final boolean hasEnabled() {
        return (this.presenceBits & 0x4) != 0x0;
    }

    public final boolean hasInfo() {
        return (this.presenceBits & 0x2) != 0x0;
    }

    public final boolean hasTag() {
        return (this.presenceBits & 0x8) != 0x0;
    }

    public final String getTag() {
        return this.tag;
    }
}
