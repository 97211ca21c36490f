// Stands for com.google.protobuf.AbstractProtobufList: least declaration for the library fragments.
package unnamed;

import java.util.AbstractList;

public abstract class ProtoListBase extends AbstractList {
    public boolean mutable = true;
}
