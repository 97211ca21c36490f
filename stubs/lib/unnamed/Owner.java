// Stands for the owner of an unidentified suspend function process(long): least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Owner {
    Object process(long value, ContinuationImpl continuation);
}
