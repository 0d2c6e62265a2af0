/*
 * Message with two booleans (fields 2 and 3) and a repeated DataMessage list (field 999), plus
 * members inherited from e10 (A, B, C and D) that the parse, size and check paths call. The stream
 * constructor fills the fields by wire tag, passes any other tag to D, and calls C() once reading
 * ends or fails. a() caches the encoded size, including B() and the unknown fields. m() caches
 * whether every item and A() pass. i() writes the fields in number order, then the output of a
 * j51, then the unknown fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsMessage extends e10 {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 for enabled and 0x2 for active; the items list instead uses bit 0x4 of
     * mutableBits, and only while parsing.
     */
    public int bitField0;
    public boolean enabled;
    public boolean active;
    public List items;
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public static final nn PARSER = new nn(3);
    public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    public final UnknownFieldSets unknownFields;

    @Override
    public final DescriptorType z() {
        final DescriptorType z = gp.z;
        z.b(OptionsMessage.class, SettingsBuilder.class);
        return z;
    }

    public OptionsMessage() {
        this.unknownFields = UnknownFieldSets.g;
    }

    @Override
    public final UnknownFieldSets h() {
        return this.unknownFields;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    public OptionsMessage(final d10 builder) {
        super(builder);
        this.unknownFields = builder.h;
    }

    public OptionsMessage(final kg codedInputStream, final FrozenMap frozenMap) {
        try {
            boolean done = false;
            this.enabled = false;
            this.active = false;
            this.items = Collections.emptyList();
            final UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.o();
            int mutableBits = 0;
            // Reads fields by tag until the end of the input.
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (l60) null;
                        }
                        final int tag = codedInputStream.p();
                        if (tag != 0) {
                            // Tag 16 is field 2 with wire type 0 (2<<3 | 0), and tag 24 is field 3
                            // (3<<3 | 0), the field numbers i() writes enabled and active under.
                            if (tag == 16) {
                                this.bitField0 |= 0x1;
                                this.enabled = codedInputStream.e();
                                continue;
                            }
                            if (tag == 24) {
                                this.bitField0 |= 0x2;
                                this.active = codedInputStream.e();
                                continue;
                            }
                            // 7994 = 999<<3 | 2, a length-delimited field 999; the list starts as
                            // the immutable empty list, so the first entry swaps in an ArrayList
                            // and sets bit 0x4.
                            if (tag == 7994) {
                                if ((mutableBits & 0x4) != 0x4) {
                                    this.items = new ArrayList<>();
                                    mutableBits |= 0x4;
                                }
                                this.items.add(codedInputStream.h(DataMessage.defaultTypeInfo, frozenMap));
                                continue;
                            }
                            // Unmatched tags go to D together with the unknown-fields builder and
                            // the FrozenMap; the loop ends when D returns false or the tag is 0.
                            if (this.D(codedInputStream, unknownFieldsBuilder, frozenMap, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (l60 e) {
                        // The partial message is attached to the l60 before it is rethrown, and an
                        // IOException is rewrapped into an l60 carrying the same attachment.
                        e.f = this;
                        throw e;
                    } catch (IOException ex) {
                        final l60 exception = new l60(ex.getMessage());
                        exception.f = this;
                        throw exception;
                    }
                } catch (Throwable t) {
                    // On failure, the list is frozen, unknown fields are built and C() is called
                    // before the rethrow, the same finishing steps as a normal end.
                    if ((mutableBits & 0x4) == 0x4) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.C();
                    throw t;
                }
            }
            if ((mutableBits & 0x4) == 0x4) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.C();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // Each present boolean adds CodedOutput.a for its field number, and absent ones add
            // nothing.
            n = 0 + CodedOutput.a(2);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            n += CodedOutput.a(3);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            n += CodedOutput.f(999, (SubMessage)this.items.get(i));
        }
        // B() is added before the unknown fields, and the total is cached so later calls return at
        // once.
        final int extensionsSize = this.B();
        final int n2 = n + extensionsSize;
        final int memoizedSize2 = n2 + this.unknownFields.a();
        return this.memoizedSize = memoizedSize2;
    }

    @Override
    public final boolean m() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (!((DataMessage)this.items.get(i)).m()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // After the items pass, A() must also hold; either failure caches 0.
        if (!this.A()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(final CodedOutput codedOutput) {
        // a() runs first so the cached size is set before any writing.
        this.a();
        // The j51 is created before any field is written, and its a() runs after field 999,
        // placing its output between the known fields and the unknown fields.
        final j51 extensionWriter = new j51(this);
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutput.k(2, this.enabled);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutput.k(3, this.active);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutput.r(999, (SubMessage)this.items.get(i));
        }
        extensionWriter.a(codedOutput);
        this.unknownFields.i(codedOutput);
    }

    @Override
    public final ug0 f() {
        final SettingsBuilder settingsBuilder = new SettingsBuilder();
        settingsBuilder.I(this);
        return settingsBuilder;
    }

    @Override
    public final tg0 p() {
        return new SettingsBuilder();
    }

    @Override
    public final u e() {
        return OptionsMessage.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The no-arg constructor leaves items null, so the shared default instance gets its empty
        // list and false booleans here.
        OptionsMessage.DEFAULT_INSTANCE.enabled = false;
        OptionsMessage.DEFAULT_INSTANCE.active = false;
        OptionsMessage.DEFAULT_INSTANCE.items = Collections.emptyList();
    }
}
