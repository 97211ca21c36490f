/*
 * Links a RecomposeScopeImpl to an index and a value. The owner is fixed at construction, while
 * index and value stay mutable for later updates.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

public final class SlotEntry {

    public final RecomposeScopeImpl owner;

    public int index;
    public Object value;

    public SlotEntry(RecomposeScopeImpl owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
