// Stands for com.google.protobuf.LazyStringArrayList: least declaration for the library fragments.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list read straight from items.
 */
public class StringList extends AbstractList {
    public final List items;

    public StringList(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
