// Stands for com.google.protobuf.LazyStringList: least declaration for the library fragments.
package unnamed;

import java.util.List;

public interface LazyStringListView {
    List getUnmodifiableView();
}
