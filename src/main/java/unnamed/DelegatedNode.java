package unnamed;

public final class DelegatedNode extends NodeWrapper implements NodeOwner {
    @Override
    public final WrappedNode getNode() {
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
