// Stands for an unidentified delegating node base class: least declaration for the library fragments.
package unnamed;

public class NodeWrapper {
    public final WrappedNode wrapped;

    public NodeWrapper(WrappedNode wrapped) {
        this.wrapped = wrapped;
    }

    public Object copy() {
        throw new UnsupportedOperationException();
    }
}
