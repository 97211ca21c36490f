// Stands for com.google.protobuf.ListFieldSchema: least declaration for the library fragments.
package unnamed;

import java.util.List;

public abstract class ListSchemaBase {
    public abstract void makeImmutable(long fieldOffset, Object message);

    public abstract void mergeList(long fieldOffset, Object message, Object other);

    public abstract List newList(long fieldOffset, Object message);
}
