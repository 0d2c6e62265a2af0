package unnamed;

/**
 * Builds a ParamMessage. Once built, the message is shared with its reader, so the next change
 * first copies it (copyOnWrite).
 */
public final class ParamBuilder {
    public ParamMessage message;
    public boolean built;

    public ParamBuilder(ParamMessage message) {
        this.message = message;
    }

    public final void copyOnWrite() {
        message = message.copy();
    }

    public final ParamBuilder addEntry(ParamEntryBuilder entry) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        message.entries.add(entry.build());
        return this;
    }

    public final Object build() {
        built = true;
        return message;
    }
}
