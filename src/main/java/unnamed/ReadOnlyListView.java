/*
 * Gives a read-only List view over a StringList. Reads, size and iteration all go to the delegate.
 * Every change request is refused: rejectChange always throws, and AbstractList's default add, set
 * and remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView extends AbstractList implements ReadOnlyList, RandomAccess {
    public final StringList delegate;

    public ReadOnlyListView(StringList stringList) {
        this.delegate = stringList;
    }

    @Override
    public final void rejectChange(Change change) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyList asReadOnly() {
        return this;
    }

    @Override
    public final Object get(int i) {
        // get casts the delegate's element to String. getRaw instead returns the stored element
        // from delegate.items without the cast.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.items.get(index);
    }

    @Override
    public final Iterator iterator() {
        // Iterators are wrapped instead of returned as they are. The delegate's own iterator is
        // never handed out.
        IteratorWrapper iteratorWrapper = new IteratorWrapper();
        iteratorWrapper.delegate = this.delegate.iterator();
        return iteratorWrapper;
    }

    @Override
    public final List asUnmodifiableList() {
        // Collections.unmodifiableList returns a live view, so later changes to delegate.items
        // show up through it.
        return Collections.unmodifiableList(delegate.items);
    }

    @Override
    public final ListIterator listIterator(int index) {
        ListIteratorWrapper listIteratorWrapper = new ListIteratorWrapper();
        listIteratorWrapper.delegate = delegate.listIterator(index);
        return listIteratorWrapper;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
