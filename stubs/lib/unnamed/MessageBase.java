// Stands for com.google.protobuf.GeneratedMessageLite: least declaration for the library fragments.
package unnamed;

public abstract class MessageBase {
}
