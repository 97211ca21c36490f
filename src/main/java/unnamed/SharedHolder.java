/*
 * Builder view over a MessageBase whose clone delegates to copyBuilder and whose getSource returns
 * defaultInstance.
 */
package unnamed;

public final class SharedHolder extends BuilderBase implements BuilderView {
    public SharedHolder(MessageBase message) {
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
