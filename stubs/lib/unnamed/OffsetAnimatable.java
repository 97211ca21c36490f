// Stands for androidx.compose.animation.core.Animatable<Offset, AnimationVector2D> (its internal AnimationState): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.State;

public final class OffsetAnimatable {
    public final OffsetValue initialValue;
    public final OffsetConverter converter;
    public final OffsetValue visibilityThreshold;
    public State state;

    public OffsetAnimatable(OffsetValue initialValue, OffsetConverter converter, OffsetValue visibilityThreshold) {
        this.initialValue = initialValue;
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }
}
