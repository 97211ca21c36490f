// Stands for com.google.protobuf.LazyStringList: least declaration for the library fragments.
package unnamed;

import java.util.List;

/**
 * rejectChange is add(ByteString), asReadOnly is getUnmodifiableView and asUnmodifiableList is
 * getUnderlyingElements.
 */
public interface ReadOnlyList extends List {
    void rejectChange(Change change);

    ReadOnlyList asReadOnly();

    Object getRaw(int index);

    List asUnmodifiableList();
}
