// Stands for com.google.protobuf.UnmodifiableLazyStringList's read-only iterator: least declaration for the library fragments.
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper implements Iterator {
    public Iterator delegate;

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
