// Stands for j$.time.Ser (desugared java.time.Ser): least declaration for the library fragments.
package j$.time;

import java.io.Serializable;

/**
 * The serialized form of a time object: a type byte and the object.
 */
final class Ser implements Serializable {
    private final byte type;
    private final Object object;

    Ser(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    private Object readResolve() {
        return object;
    }
}
