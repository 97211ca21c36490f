// Stands for androidx.collection.ObjectList: least declaration for the library fragments.
package unnamed;

public class ItemList {
    public Object[] content = new Object[0];
    public int size;
}
