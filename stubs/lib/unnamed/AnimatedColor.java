// Stands for androidx.compose.animation.core.Animatable<Offset, AnimationVector2D> (its internal AnimationState): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class AnimatedColor {
    public final ColorValue initialValue;
    public final AnimationSpec converter;
    public final ColorValue visibilityThreshold;
    public Shape shape;

    public AnimatedColor(ColorValue initialValue, AnimationSpec converter, ColorValue visibilityThreshold) {
        this.initialValue = initialValue;
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }
}
