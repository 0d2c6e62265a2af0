package unnamed;

/**
 * Base of the message types of the request/response file whose fields this app never reads: the
 * whole content is kept as unknown fields, so a message read and written again is unchanged.
 */
public abstract class UnparsedMessage extends FieldMessage {
    private static final long serialVersionUID = 0L;

    @Override
    public final void writeTo(CodedOutput output) {
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }
}
