package unnamed;

public final class DelegatedNode extends NodeWrapper implements is1 {
    @Override
    public final WrappedNode a() {
        // Returns the field wrapped inherited from NodeWrapper.
        return this.wrapped;
    }

    @Override
    public final Object clone() {
        // Cloning goes through the inherited copy.
        return copy();
    }

    public DelegatedNode(WrappedNode wrapped) {
        super(wrapped);
    }
}
