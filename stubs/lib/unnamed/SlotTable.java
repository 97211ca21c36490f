// Stands for androidx.collection.ScatterSet (metadata and elements arrays): least declaration for the library fragments.
package unnamed;

public final class SlotTable {
    /** ScatterSet.metadata: eight control bytes per word. */
    public long[] controlWords;

    /** ScatterSet.elements. */
    public Object[] slots;
}
