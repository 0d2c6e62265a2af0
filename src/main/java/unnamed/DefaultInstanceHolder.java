/*
 * Builder that starts from the default HolderMessage instance.
 */
package unnamed;

public final class DefaultInstanceHolder extends MessageBuilder2 {
    public DefaultInstanceHolder() {
        super(HolderMessage.getDefaultInstance());
    }
}
