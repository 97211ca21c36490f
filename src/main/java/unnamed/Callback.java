package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click or other no-argument action: a Kotlin () -> Unit, so it goes wherever Compose takes an onClick. */
public interface Callback extends Function0<Unit> {
}
