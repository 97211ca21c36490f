// Stands for com.google.protobuf.Internal.ProtobufList: least declaration for the library fragments.
package unnamed;

import java.util.List;

/**
 * copyWithCapacity is mutableCopyWithCapacity.
 */
public interface MutableProtoList extends List {
    MutableProtoList copyWithCapacity(int capacity);
}
