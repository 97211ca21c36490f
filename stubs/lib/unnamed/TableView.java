// Stands for androidx.collection's MutableSetWrapper (a view over a ScatterSet): least declaration for the library fragments.
package unnamed;

public interface TableView {
    SlotTable getTable();
}
