/*
 * Message with a label (field 1), a repeated item list (field 2) and a BooleanListMessage config
 * (field 3), plus unrecognized fields kept so they can be written back out. The stream constructor
 * decodes fields by wire tag into these members. a() computes and caches the encoded size, and i()
 * calls a() first, then writes fields 1, 2 and 3 in that order followed by the unknown fields.
 * Bits 0x1 and 0x2 of bitField0 record whether label and config were present, and both the size
 * and write paths skip absent ones, while every item is emitted. m() caches whether every item and
 * a present config pass their own m().
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabelMessage extends l10 {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 is set when label was read and 0x2 when config was read; the items list
     * has no bit and is judged by its size alone.
     */
    public int bitField0;
    /**
     * Holds either a String or a yc; a() and i() replace a String with its yc form on first use.
     */
    public Object label;
    public List items;
    public BooleanListMessage config;
    /**
     * Tri-state cache for m(): -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of a(); -1 means not yet computed.
     */
    public int memoizedSize = -1;
    public static final nn PARSER = new nn(14);
    public static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();
    public final UnknownFieldSets unknownFields;

    @Override
    public final DescriptorType z() {
        final DescriptorType p = gp.p;
        p.b(LabelMessage.class, LabelMessageBuilder.class);
        return p;
    }

    public LabelMessage() {
        this.unknownFields = UnknownFieldSets.g;
    }

    @Override
    public final UnknownFieldSets h() {
        return this.unknownFields;
    }

    public LabelMessage(final AbstractMessageBuilder abstractMessageBuilder) {
        super(0);
        this.unknownFields = abstractMessageBuilder.h;
    }

    /**
     * Label, items and config start at their defaults so that fields absent from the input read as
     * empty values rather than null.
     */
    public LabelMessage(final kg codedInputStream, final FrozenMap frozenMap) {
        try {
            this.label = "";
            this.items = Collections.emptyList();
            this.config = BooleanListMessage.DEFAULT_INSTANCE;
            final UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.o();
            boolean done = false;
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
                            // Tag 10 is field 1 with wire type 2 (1<<3 | 2 = 10), the field number
                            // i() writes the label under; tags 18 and 26 are fields 2 and 3 with
                            // the same wire type.
                            if (tag == 10) {
                                final ByteStringImpl bytes = codedInputStream.f();
                                this.bitField0 = 1 | this.bitField0;
                                this.label = bytes;
                                continue;
                            }
                            if (tag == 18) {
                                // The list starts as Collections.emptyList(), which rejects add,
                                // so the first field-2 entry swaps in an ArrayList; bit 0x2 of
                                // mutableBits stops later entries from replacing it again.
                                if ((mutableBits & 0x2) != 0x2) {
                                    this.items = new ArrayList<>();
                                    mutableBits |= 2;
                                }
                                this.items.add(codedInputStream.h(po.p, frozenMap));
                                continue;
                            }
                            if (tag == 26) {
                                MessageBuilder5 configBuilder;
                                // When field 3 has been seen before, the earlier config is handed
                                // to a fresh builder before the new one is read, and after the
                                // builder also receives the newly parsed value its b() result
                                // replaces config; on a first occurrence the parsed value is kept
                                // as is.
                                if ((this.bitField0 & 0x2) == 0x2) {
                                    final BooleanListMessage config = this.config;
                                    config.getClass();
                                    configBuilder = new MessageBuilder5();
                                    configBuilder.I(config);
                                } else {
                                    configBuilder = null;
                                }
                                final BooleanListMessage parsed = this.config = (BooleanListMessage) codedInputStream.h(BooleanListMessage.PARSER, frozenMap);
                                if (configBuilder != null) {
                                    configBuilder.I(parsed);
                                    this.config = configBuilder.b();
                                }
                                this.bitField0 |= 0x2;
                                continue;
                            }
                            // Any other tag goes to unknownFieldsBuilder.w; reading stops when
                            // that returns false or when the tag is 0.
                            if (unknownFieldsBuilder.w(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (l60 e) {
                        // The partly built message is attached to the thrown l60 before it leaves;
                        // an IOException is rewrapped into a new l60 that carries the same message
                        // text and the same attachment.
                        e.f = this;
                        throw e;
                    } catch (IOException ex) {
                        final l60 exception = new l60(ex.getMessage());
                        exception.f = this;
                        throw exception;
                    }
                } catch (Throwable t) {
                    // The failure path still freezes the list and builds unknownFields, so the
                    // partial message attached to the exception has an unmodifiable items list and
                    // a non-null unknownFields.
                    if ((mutableBits & 0x2) == 0x2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    throw t;
                }
            }
            // The list is wrapped only if it was replaced; otherwise it is still the shared empty
            // list.
            if ((mutableBits & 0x2) == 0x2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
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
        // Example: a message with only config set adds CodedOutput.f(3, config) to 0 and then the
        // unknown fields' a(); the sum is stored in memoizedSize so the next call returns at once.
        int n = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            final Object label = this.label;
            yc byteString;
            // The String is converted once and the yc is stored back, so i() and later size calls
            // skip the conversion.
            if (label instanceof String) {
                byteString = yc.b((String) label);
                this.label = byteString;
            } else {
                byteString = (yc) label;
            }
            n = (CodedOutput.b(1, byteString) + 0);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            n += CodedOutput.f(2, (SubMessage)this.items.get(i));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            n += CodedOutput.f(3, this.config);
        }
        final int n2 = n + this.unknownFields.a();
        return this.memoizedSize = n2;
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
            if (!((po)this.items.get(i)).m()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Config is checked only when present; with bit 0x2 clear, the message counts as
        // initialized once every item passes.
        if ((this.bitField0 & 0x2) != 0x2 || this.config.m()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final void i(final CodedOutput codedOutput) {
        // a() runs first so that memoizedSize and the converted label are in place before any
        // bytes are written.
        this.a();
        if ((this.bitField0 & 0x1) == 0x1) {
            final Object label = this.label;
            yc byteString;
            if (label instanceof String) {
                byteString = yc.b((String) label);
                this.label = byteString;
            } else {
                byteString = (yc) label;
            }
            codedOutput.l(1, byteString);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutput.r(2, (SubMessage)this.items.get(i));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutput.r(3, this.config);
        }
        // Unknown fields are written last, after field 3, in the same order a() counts them.
        this.unknownFields.i(codedOutput);
    }

    /**
     * Returns a LabelMessageBuilder seeded with this message through G; p() below returns an empty
     * builder instead.
     */
    @Override
    public final ug0 f() {
        final LabelMessageBuilder labelMessageBuilder = new LabelMessageBuilder();
        labelMessageBuilder.G(this);
        return labelMessageBuilder;
    }

    @Override
    public final tg0 p() {
        return new LabelMessageBuilder();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final u e() {
        return LabelMessage.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The no-arg constructor sets only unknownFields, so the shared default instance gets its
        // empty label, empty list and default config here.
        LabelMessage.DEFAULT_INSTANCE.label = "";
        LabelMessage.DEFAULT_INSTANCE.items = Collections.emptyList();
        LabelMessage.DEFAULT_INSTANCE.config = BooleanListMessage.DEFAULT_INSTANCE;
    }
}
