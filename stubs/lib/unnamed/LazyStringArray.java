// Stands for com.google.protobuf.LazyStringArrayList: least declaration for the library fragments.
package unnamed;

import java.util.ArrayList;

public class LazyStringArray extends ArrayList {
    public LazyStringArray(int initialCapacity) {
        super(initialCapacity);
    }
}
