/*
 * Message with a kind, a name, an enabled flag and an item collection, whose e(int) answers
 * numbered requests for a new instance, a builder, field info, the shared default instance or a
 * parser. Whether kind, name and enabled are present is kept in bits 0x1, 0x2 and 0x4 of flagBits.
 * The static block creates the default instance and registers it through ix1.j.
 */
package unnamed;

public final class ProfileMessage extends ix1 {

    private int flagBits;
    private int kind;
    private String name = "";
    private boolean enabled;
    private ux1 items = iz1.i;

    private static final ProfileMessage DEFAULT_INSTANCE;
    private static volatile gz1 PARSER;

    @Override
    public final Object e(final int MethodToInvoke) {
        // MethodToInvoke is 1-based: it is looked up at KEY_MAP[MethodToInvoke - 1], and the value
        // found there, not the argument itself, picks the case.
        switch (KeyCodeMap.KEY_MAP[MethodToInvoke - 1]) {
            case 1:
                return new ProfileMessage();
            case 2:
                return new rm1(1, 0);
            case 3:
                final Object[] objects = {"", "", FieldTypes.a, "", "", ""};
                return new qz1(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                gz1 parser = ProfileMessage.PARSER;
                // Double-checked locking: PARSER is volatile and is read again inside the lock, so
                // only one ServiceInitializer is stored even when threads race.
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
                        parser = ProfileMessage.PARSER;
                        if (parser == null) {
                            parser = new ServiceInitializer();
                            ProfileMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 returns 1 as a Byte, and case 7 returns null.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProfileMessage getDefaultInstance() {
        return ProfileMessage.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance, not a new one.
     */
    public static ProfileMessage getDefaultInstanceCopy() {
        return ProfileMessage.DEFAULT_INSTANCE;
    }

    public final boolean hasKind() {
        return (this.flagBits & 0x1) != 0x0;
    }

    public final int getKind() {
        // The result of tj0.b is used unless it is 0, in which case 1 is reported instead.
        final int b = tj0.b(this.kind);
        return (b == 0) ? 1 : b;
    }

    public final boolean hasName() {
        return (this.flagBits & 0x2) != 0x0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasEnabled() {
        return (this.flagBits & 0x4) != 0x0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ux1 getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    static {
        ix1.j(ProfileMessage.class, DEFAULT_INSTANCE = new ProfileMessage());
    }
}
