/*
 * Callback that takes a value and a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Step {
    Object invoke(Object value, Continuation continuation);
}
