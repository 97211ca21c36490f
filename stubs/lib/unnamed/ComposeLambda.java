// Stands for kotlin.jvm.functions.Function3: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeLambda extends Function3<Object, Object, Object, Object> {
}
