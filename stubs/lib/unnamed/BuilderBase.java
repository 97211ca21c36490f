// Stands for com.google.protobuf.GeneratedMessageLite.Builder: least declaration for the library fragments.
package unnamed;

public abstract class BuilderBase {
    public final MessageBase defaultInstance;

    public BuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /**
     * A new builder of the same message type holding a copy of this one's message. Library
     * internal: protobuf-lite is not on the classpath.
     */
    public Object copyBuilder() {
        throw new UnsupportedOperationException();
    }
}
