// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf) and Updater (set, reconcile): least declaration for the library fragments and the UI bodies.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Updater.set: applies setter to the current node when inserting or when value differs from the last one. */
    public static <T, V> void updateSlot(Function2<? super T, ? super V, Unit> setter, Composer composer, V value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.reconcile: applies block to the current node on every pass. */
    public static <T> void updateReusable(Composer composer, Function1<? super T, Unit> block) {
        composer.<Unit, T>apply(Unit.INSTANCE, (node, unit) -> block.invoke(node));
    }
}
