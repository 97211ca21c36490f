// Stands for kotlin.jvm.functions.Function0: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Arity0Function extends Function0<Object> {
}
