// Stands for androidx.compose.animation.core.Animatable<Offset, AnimationVector2D> (its internal AnimationState): least declaration for the library fragments.
package unnamed;

public final class AnimatedColor {
    public final ColorValue initialValue;
    public final AnimationSpec converter;
    public final ColorValue visibilityThreshold;
    public ShapeSpec shape;

    public AnimatedColor(ColorValue initialValue, AnimationSpec converter, ColorValue visibilityThreshold) {
        this.initialValue = initialValue;
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }
}
