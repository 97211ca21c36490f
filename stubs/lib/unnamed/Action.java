// Stands for kotlin.jvm.functions.Function0 (an onClick lambda): least declaration for the library fragments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
}
