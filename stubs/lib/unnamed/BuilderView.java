// Stands for com.google.protobuf.MessageLiteOrBuilder: least declaration for the library fragments.
package unnamed;

/**
 * getSource is getDefaultInstanceForType.
 */
public interface BuilderView {
    MessageBase getSource();
}
