// Stands for androidx.compose.animation.core.TwoWayConverter<Offset, AnimationVector2D> (the magnifier's UnspecifiedSafeOffsetVectorConverter): least declaration for the library fragments.
package unnamed;

public final class OffsetConverter {
}
