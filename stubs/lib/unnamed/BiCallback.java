// Stands for kotlin.jvm.functions.Function2 (a composable label lambda): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallback extends Function2<Object, Object, Object> {
}
