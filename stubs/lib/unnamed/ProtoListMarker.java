// Stands for com.google.protobuf.PrimitiveNonBoxingCollection: least declaration for the library fragments.
package unnamed;

public interface ProtoListMarker {
}
