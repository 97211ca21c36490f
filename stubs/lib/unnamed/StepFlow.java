// Stands for kotlinx.coroutines.flow.Flow: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A real Flow that the fragments collect with their own collector type (Step).
 */
public interface StepFlow extends kotlinx.coroutines.flow.Flow {
    Object collect(Object collector, Continuation continuation);
}
