/*
 * Builder view over a MessageBase. clone delegates to copyBuilder, and getSource returns the
 * inherited defaultInstance.
 */
package unnamed;

public final class CopyableHolder extends BuilderBase implements BuilderView {
    public CopyableHolder(MessageBase message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageBase getSource() {
        return this.defaultInstance;
    }
}
