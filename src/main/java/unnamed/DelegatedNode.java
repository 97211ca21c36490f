package unnamed;

public final class DelegatedNode extends b21 implements NodeOwner {
    @Override
    public final d21 getNode() {
        // Returns the field c inherited from b21.
        return this.c;
    }

    @Override
    public final Object clone() {
        // Cloning goes through the inherited d_3.
        return d_3();
    }

    public DelegatedNode(d21 wrapped) {
        super(wrapped);
    }
}
