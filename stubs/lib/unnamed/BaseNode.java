// Stands for kotlinx.coroutines.internal.ConcurrentLinkedListNode: least declaration for the library fragments.
package unnamed;

public abstract class BaseNode {
    public BaseNode(BaseNode prev) {
    }

    public Object getNext() {
        throw new UnsupportedOperationException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
