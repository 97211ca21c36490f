// Stands for com.google.protobuf.ByteString: least declaration for the library fragments.
package unnamed;

public abstract class Change {
}
