// Stands for kotlin.collections.EmptyList: least declaration for the library fragments.
package unnamed;

import java.util.AbstractList;

public final class NoItemsList extends AbstractList {
    public static final NoItemsList INSTANCE = new NoItemsList();

    private NoItemsList() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
