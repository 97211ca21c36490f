// Stands for kotlin.jvm.functions.Function2: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallable extends Function2<Object, Object, Object> {
}
