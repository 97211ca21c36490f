// Stands for the iterator state of androidx.collection's MutableSetWrapper (index of the current element): least declaration for the library fragments.
package unnamed;

public final class SlotCursor {
    public int cursor = -1;
}
