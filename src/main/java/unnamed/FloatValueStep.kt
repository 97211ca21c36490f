/*
 * Supplies the settle step for an anchored drag, which animates the offset to the target anchor's
 * position.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors

/** Builds the step that animates [state]'s offset to the position the anchors give for the target. */
internal fun floatValueStep(
    state: DragState,
    initialVelocity: Float,
): suspend (AnchoredDragScope, DraggableAnchors<Any?>, Any?) -> Unit = { scope, anchors, target ->
    val targetOffset = anchors.positionOf(target)
    if (!targetOffset.isNaN()) {
        // A NaN offset means no position is known yet, so the animation starts from 0.
        var previous = if (state.offsetState.floatValue.isNaN()) 0f else state.offsetState.floatValue
        // Each animation frame's value and velocity go through scope.dragTo, and a target whose
        // position is NaN skips the animation entirely.
        animate(
            previous,
            targetOffset,
            initialVelocity,
            (state.animationConfig.value as AnimationConfig).spec,
        ) { value, velocity ->
            scope.dragTo(value, velocity)
            previous = value
        }
    }
}
