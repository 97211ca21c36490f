// Stands for androidx.compose.foundation.gestures.DraggableAnchors: least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchors;

public interface Anchors extends DraggableAnchors<Object> {
}
