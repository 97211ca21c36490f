package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Updater (set, reconcile) for the inlined Layout code; the one implementation is StateFactory's. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static <T, V> void set(Function2<? super T, ? super V, Unit> setter, Composer composer, V value) {
        StateFactory.updateSlot(setter, composer, value);
    }

    public static <T> void update(Composer composer, Function1<? super T, Unit> block) {
        StateFactory.updateReusable(composer, block);
    }
}
