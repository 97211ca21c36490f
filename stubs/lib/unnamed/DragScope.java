// Stands for androidx.compose.foundation.gestures.AnchoredDragScope: least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDragScope;

public interface DragScope extends AnchoredDragScope {
}
