/*
 * Lite-runtime message with timestamp, name, label, count, ratio and score fields. Presence bits
 * 0x1, 0x2, 0x4, 0x8 and 0x20 mark timestamp, name, label, count and score. The static set and
 * clear methods change a given instance's field together with its presence bit. The runtime
 * reaches construction, builders, schema info, the default instance and the parser through
 * dynamicMethod. The class registers its default instance when it is first loaded.
 */
package unnamed;

public final class MetricsMessage extends GeneratedMessage {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int presenceBits;
    private long timestamp;
    private long count;
    private float ratio;
    private double score;
    private String name = "";
    private String label = "";

    static {
        DEFAULT_INSTANCE = new MetricsMessage();
        GeneratedMessage.registerDefaultInstance(MetricsMessage.class, MetricsMessage.DEFAULT_INSTANCE);
    }

    public static void clearCount(final MetricsMessage metricsMessage) {
        // The mask 0xFFFFFFF7 clears only bit 0x8, so the other fields' presence is kept.
        metricsMessage.presenceBits &= 0xFFFFFFF7;
        metricsMessage.count = 0L;
    }

    public static void clearLabel(final MetricsMessage metricsMessage) {
        metricsMessage.presenceBits &= 0xFFFFFFFB;
        // The label goes back to the default instance's value and the label is reported as unset.
        metricsMessage.label = MetricsMessage.DEFAULT_INSTANCE.label;
    }

    public static void clearScore(final MetricsMessage metricsMessage) {
        // The mask 0xFFFFFFDF clears only bit 0x20, the score bit.
        metricsMessage.presenceBits &= 0xFFFFFFDF;
        metricsMessage.score = 0.0;
    }

    public static MetricsMessageBuilder newBuilder3() {
        // Builders start from the shared default instance.
        return (MetricsMessageBuilder)MetricsMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricsMessage getDefaultInstance() {
        return MetricsMessage.DEFAULT_INSTANCE;
    }

    public static void setCount(final MetricsMessage metricsMessage, final long count) {
        metricsMessage.presenceBits |= 0x8;
        metricsMessage.count = count;
    }

    public static void setLabel(final MetricsMessage metricsMessage, final String label) {
        // Each getClass call works as a null check. A null message or label throws
        // NullPointerException before any field changes.
        metricsMessage.getClass();
        label.getClass();
        metricsMessage.presenceBits |= 0x4;
        metricsMessage.label = label;
    }

    public static void setName(final MetricsMessage metricsMessage, final String name) {
        metricsMessage.getClass();
        name.getClass();
        metricsMessage.presenceBits |= 0x2;
        metricsMessage.name = name;
    }

    public static void setScore(final MetricsMessage metricsMessage, final double score) {
        metricsMessage.presenceBits |= 0x20;
        metricsMessage.score = score;
    }

    public static void setTimestamp(final MetricsMessage metricsMessage, final long timestamp) {
        metricsMessage.presenceBits |= 0x1;
        metricsMessage.timestamp = timestamp;
    }

    // Handles the runtime's per-message operations, selected by method index.
    @Override
    public final Object dynamicMethod(final int n) {
        // The ordinals table maps the runtime's 1-based method index n to a case. Indexes that map
        // to no case throw UnsupportedOperationException.
        switch (InvokeMethodIndex.ordinals[n - 1]) {
            case 1: {
                return new MetricsMessage();
            }
            case 2: {
                return new MetricsMessageBuilder();
            }
            case 3: {
                final Object[] array = {"", "", "", "", "", "", ""};
                return new MessageInfo(MetricsMessage.DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return MetricsMessage.DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking creates the parser at most once. PARSER is volatile, so
                // other threads see the parser only after it is fully built.
                MessageParser parser = MetricsMessage.PARSER;
                if (parser == null) {
                    synchronized (MetricsMessage.class) {
                        parser = MetricsMessage.PARSER;
                        if (parser == null) {
                            parser = new ServiceInitializer();
                            MetricsMessage.PARSER = parser;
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

    public final long getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final double getScore() {
        return this.score;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 0x8) != 0x0;
    }

    public final boolean hasLabel() {
        return (this.presenceBits & 0x4) != 0x0;
    }

    public final boolean hasScore() {
        return (this.presenceBits & 0x20) != 0x0;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 0x1) != 0x0;
    }
}
