// Stands for androidx.compose.runtime.DerivedState, as derivedStateOf(calculation) makes it: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class StateObserver implements State<Object> {
    private final State<Object> state;

    @SuppressWarnings("unchecked")
    public StateObserver(Function0<?> calculation) {
        state = SnapshotStateKt.derivedStateOf((Function0<Object>) calculation);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
