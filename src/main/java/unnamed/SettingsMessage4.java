/*
 * Lite protocol message holding a state, a title, a nested SettingsMessage3 and three flags. The
 * presenceBits field records which optional fields are set. dynamicMethod serves the runtime's
 * requests, such as a new instance, a builder, message info, the default instance or the parser,
 * by mapping the request code through MessageMethodMap.INDEX. The parser is created lazily and
 * shared. The static block registers the default instance when the class is initialized.
 */
package unnamed;

/**
 * Lite message with a state, a title, a nested settings message and several flags.
 */
public final class SettingsMessage4 extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    /**
     * Bit 0x1 is read by hasState, bit 0x2 is set by setTitle and bit 0x20 is read by hasExtra. No
     * other bit is touched in this class.
     */
    private int presenceBits;
    private int state;
    private SettingsMessage3 nested;
    private boolean enabled;
    private boolean hidden;
    private boolean locked;
    private String title = "";

    static {
        // Runs after the field initializers above, so DEFAULT_INSTANCE already exists when it is
        // registered.
        LiteMessageBase.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets the title and marks it as present.
     */
    public static void setTitle(SettingsMessage4 message, String value) {
        // The presence bit and the value are set together, so after this call the title counts as
        // present even if the value is empty.
        message.presenceBits |= 2;
        message.title = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one before the lookup, so method 0 indexes position -1 and
        // throws. Mapped values outside 1–7 throw UnsupportedOperationException.
        switch (MessageMethodMap.INDEX[method - 1]) {
            case 1:
                return new SettingsMessage4();
            case 2:
                return new SettingsMessage4Builder();
            case 3: {
                Object[] objects = {"", "", "", "", "", "", ""};
                SettingsMessage4 defaultInstance = SettingsMessage4.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER. The first caller creates a
                // ServiceInitializer under the class lock, and every later call returns that same
                // object.
                if (parser == null) {
                    synchronized (SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ServiceInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // Returns byte 1 for request 6, while request 7 returns null.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SettingsMessage4Builder newBuilder4() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasState() {
        return (presenceBits & 0x00000001) != 0;
    }

    public final int getState() {
        return state;
    }

    public final String getTitle() {
        return title;
    }

    public final SettingsMessage3 getNested() {
        SettingsMessage3 nested = this.nested;
        // Never returns null. An unset nested field yields SettingsMessage3's shared default
        // instance.
        return nested == null ? SettingsMessage3.getDefaultInstance() : nested;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean hasExtra() {
        return (presenceBits & 0x00000020) != 0;
    }

    public final boolean isLocked() {
        return locked;
    }
}
