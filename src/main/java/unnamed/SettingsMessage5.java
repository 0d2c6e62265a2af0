/*
 * Lite protocol buffer message with an int code, two DefaultSettingsHolder sub-messages and a
 * boolean, whose presence bits in bitField0_ are 1, 2, 4 and 8. The generic runtime reaches it
 * through dynamicMethod, which returns a new instance, a builder, message info, the default
 * instance, a shared parser, a byte or null, depending on the requested method. Static setters
 * change a given instance directly, setting the field and its presence bit together. The static
 * block registers the default instance with the base class.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessage {

    private static final SettingsMessage5 DEFAULT_INSTANCE = new SettingsMessage5();
    /**
     * Created lazily by dynamicMethod; volatile so a parser published by one thread is fully
     * visible to others.
     */
    private static volatile Parser PARSER;

    private DefaultSettingsHolder first;
    private DefaultSettingsHolder second;
    private int code;
    private boolean enabled;
    private int bitField0_;



    @Override
    public final Object dynamicMethod(int method) {
        // The method number is looked up in ordinalMap at index method minus one, so numbering
        // starts at 1 and 0 would index out of bounds; any unmapped result throws
        // UnsupportedOperationException.
        switch (ResultCodeMap.ordinalMap[(method - 1)]) {
            case 1: {
                SettingsMessage5 message = new SettingsMessage5();
                return message;
            }
            case 2: {
                DefaultAdapterConfig mgg5 = new DefaultAdapterConfig();
                return mgg5;
            }
            case 3: {
                Object[] objectToPass = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        ""
                };

                Object c0 = new RawMessageInfo(DEFAULT_INSTANCE,
                        "", objectToPass);
                return c0;
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Parser m498 = PARSER;
                if (m498 == null) {
                    // Double-checked locking: the second read under the class lock means only one
                    // ServiceInitializer is ever stored, even when threads race past the first
                    // null check.
                    synchronized (SettingsMessage5.class) {
                        m498 = SettingsMessage5.PARSER;

                        if (m498 == null) {
                            m498 = new ServiceInitializer();
                            PARSER = m498;
                        }

                    }
                }

                return m498;

            }
            case 6: {
                Byte byObj = 1;
                return byObj;
            }
            case 7: {
                Object obj = null;
                return obj;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final boolean hasCode() {
        return (bitField0_ & 1) != 0;
    }

    public final int getCode() {
        return code;
    }

    public final DefaultSettingsHolder getFirst() {
        if (!((first == null))) {
            return first;
        }
        // An unset sub-message reads as the holder's default instance instead of null; getSecond
        // does the same.
        DefaultSettingsHolder default1 = DefaultSettingsHolder.getDefaultInstance();
        return default1;
    }

    public final boolean hasSecond() {
        return (bitField0_ & 4) != 0;
    }

    public final DefaultSettingsHolder getSecond() {
        if (!((second == null))) {
            return second;
        }
        DefaultSettingsHolder default1 = DefaultSettingsHolder.getDefaultInstance();
        return default1;
    }

    public final boolean hasEnabled() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public static SettingsMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCode(SettingsMessage5 msg5, int pack) {
        msg5.bitField0_ = (msg5.bitField0_ | 1);
        msg5.code = pack;
        return;
    }

    public static void setFirst(SettingsMessage5 mg5, DefaultSettingsHolder first) {
        mg5.first = first;
        mg5.bitField0_ = (mg5.bitField0_ | 2);
        return;
    }

    public static void setEnabled(SettingsMessage5 mg5, boolean enabled) {
        mg5.bitField0_ = (mg5.bitField0_ | 8);
        mg5.enabled = enabled;
        return;
    }

    public static void setSecond(SettingsMessage5 mg5, DefaultSettingsHolder second) {
        // Rejects null with a NullPointerException before either field is changed.
        second.getClass();
        mg5.second = second;
        mg5.bitField0_ = (mg5.bitField0_ | 4);
        return;
    }

    public static DefaultAdapterConfig newBuilder5() {
        GeneratedMessage gm4 = (GeneratedMessage) DEFAULT_INSTANCE;
        return (DefaultAdapterConfig) gm4.newBuilderForType();
    }

    static {
        GeneratedMessage.registerDefaultInstance(
                SettingsMessage5.class, DEFAULT_INSTANCE);
    }
}
