/*
 * Builds a BooleanListMessage that holds an enabled flag and a list of items. The builder fills
 * them by merging other messages or by parsing a CodedInputStream, then b() or build() freezes
 * them into a message. In bitField, bit 1 records that enabled was set, and bit 2 records that
 * items is a private mutable copy. The list is shared with other messages until a merge has to
 * append to it, and only then is it copied. When itemsBuilder is non-null, it holds the list
 * instead of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder5 extends d10 {
    public int bitField;
    public boolean enabled;
    public List items;
    public cv0 itemsBuilder;

    public MessageBuilder5() {
        this.items = Collections.emptyList();
    }

    /**
     * Copies the state into a new message, and bit 1 becomes the message's only presence bit. A
     * privately owned list is wrapped as unmodifiable and bit 2 is cleared, so the next append
     * copies it again. For example, bitField 3 gives to_bitField0_ 1 and leaves bitField at 1.
     */
    @Override
    public final BooleanListMessage b() {
        BooleanListMessage result = new BooleanListMessage(this);
        int toBits = this.bitField;
        int to_bitField0_ = 0;
        if ((toBits & 1) == 1) {
            to_bitField0_ = 1;
        }
        result.enabled = this.enabled;
        if (this.itemsBuilder == null) {
            if ((toBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -3;
            }
            result.items = this.items;
        } else {
            result.items = this.itemsBuilder.e();
        }
        result.bitField0_ = to_bitField0_;
        B();
        return result;
    }

    /**
     * Merging the default instance does nothing. enabled is copied only when other marks it as
     * set. Other's items are appended after ours, or other's list is shared outright when ours is
     * empty.
     */
    public final void mergeFrom(BooleanListMessage other) {
        if (other == BooleanListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (((other.bitField0_ & 1) == 1 ? 1 : 0) != 0) {
            boolean value = other.enabled;
            this.bitField |= 1;
            this.enabled = value;
            C();
        }
        if (this.itemsBuilder == null) {
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= -3;
                } else {
                    // The list is copied once before the first append, because it may still be
                    // shared with a built message or with another message.
                    if ((this.bitField & 2) != 2) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 2;
                    }
                    this.items.addAll(other.items);
                }
                C();
            }
        } else if (!other.items.isEmpty()) {
            // When itemsBuilder.g() is true, the builder is dropped and other's list is shared;
            // otherwise the items are handed to itemsBuilder.b.
            if (this.itemsBuilder.g()) {
                this.itemsBuilder.c = null;
                this.items = other.items;
                this.bitField &= -3;
                this.itemsBuilder = null;
            } else {
                this.itemsBuilder.b((List) other.items);
            }
        }
        F(other);
        A(other.unknownFields);
    }

    /**
     * If parsing fails with l60, the partial message that e.f carries is merged before the
     * exception is rethrown. Checked exceptions get out through sneakyThrow.
     */
    public final void parseFromStream(CodedInputStream ex, FrozenMap extensionRegistry) {
        try {
            BooleanListMessage o = null;
            BooleanListMessage parsed;
            try {
                try {
                    parsed = (BooleanListMessage) BooleanListMessage.PARSER.a(ex, extensionRegistry);
                } catch (l60 e) {
                    o = (BooleanListMessage) e.f;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (o != null) {
                    mergeFrom(o);
                }
                throw th;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Works like b(), but throws the exception that MessageBuilder3.v creates when the result
     * fails isInitialized.
     */
    @Override
    public final u build() {
        BooleanListMessage put = b();
        if (put.isInitialized()) {
            return put;
        }
        throw MessageBuilder3.v(put);
    }

    /**
     * Copies through a built snapshot. Because b() freezes an owned list, this builder copies its
     * list again on its next append.
     */
    @Override
    public final Object clone() {
        MessageBuilder5 builder = new MessageBuilder5();
        builder.mergeFrom(b());
        return builder;
    }

    @Override
    public final MessageBuilder3 o(u message) {
        if (message instanceof BooleanListMessage) {
            mergeFrom((BooleanListMessage) message);
            return this;
        }
        super.o(message);
        return this;
    }

    @Override
    public final BuilderBase t(u message) {
        if (message instanceof BooleanListMessage) {
            mergeFrom((BooleanListMessage) message);
            return this;
        }
        super.o(message);
        return this;
    }

    @Override
    public final BuilderDescription z() {
        BuilderDescription qVar = ProtoDescriptors.BOOLEAN_LIST_ACCESSOR_TABLE;
        qVar.b(BooleanListMessage.class, MessageBuilder5.class);
        return qVar;
    }

    @Override
    public final hp c() {
        return ProtoDescriptors.BOOLEAN_LIST_DESCRIPTOR;
    }

    @Override
    public final MessageBuilder3 p_2(CodedInputStream ex, FrozenMap extensionRegistry)  {
        parseFromStream(ex, extensionRegistry);
        return this;
    }

    @Override
    public final ug0 u(CodedInputStream ex, FrozenMap extensionRegistry) {
        parseFromStream(ex, extensionRegistry);
        return this;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
