// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static StateCell create(Object value) {
        MutableState state = mutableStateOf(value);
        return state::setValue;
    }
}
