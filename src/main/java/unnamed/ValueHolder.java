/*
 * A serializable mutable box; its toString shows the value, or "null" when none is set.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
