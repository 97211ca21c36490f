// Stands for com.google.protobuf.UnmodifiableLazyStringList: least declaration for the library fragments.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list read straight from source.
 */
public class ReadOnlyStringList extends AbstractList {
    public final List source;

    public ReadOnlyStringList(List source) {
        this.source = source;
    }

    @Override
    public Object get(int index) {
        return source.get(index);
    }

    @Override
    public int size() {
        return source.size();
    }
}
