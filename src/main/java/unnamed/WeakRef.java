/*
 * A weak reference wrapper that adds nothing to WeakReference.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {

    public WeakRef(Object referent) {
        super(referent);
    }
}
