// Stands for the children iterator of androidx.compose.ui.graphics.vector.VectorGroup: least declaration for the library fragments.
package unnamed;

import java.util.Iterator;

public final class GroupIterator implements Iterator {
    private final Iterator children;

    public GroupIterator(NamedGroup group) {
        this.children = group.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public Object next() {
        return children.next();
    }
}
