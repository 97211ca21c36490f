// Stands for the animation settings of androidx.compose.material3.internal.AnchoredDraggableState: least declaration for the library fragments.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public interface AnimationConfig {
    AnimationSpec<Float> getSpec();
}
