// Stands for androidx.compose.material3.internal.AnchoredDraggableState: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

public interface DragState {
    /** The current offset; NaN until the anchors are placed. */
    MutableFloatState getOffsetState();

    /** Holds the AnimationConfig in use. */
    State<?> getAnimationConfig();
}
