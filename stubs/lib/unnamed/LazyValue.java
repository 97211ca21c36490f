// Stands for the androidx.compose.runtime.State made by derivedStateOf: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class LazyValue {
    private final State state;

    public LazyValue(ShaderProvider provider) {
        this.state = SnapshotStateKt.derivedStateOf(provider);
    }

    public Object getValue() {
        return state.getValue();
    }
}
