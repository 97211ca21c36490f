/*
 * Scrolls toward a target that may move while it runs. A gap of at least maxStep, outside an
 * immediate request, is closed by one jump of maxStep and then a linear animation of the rest,
 * with each frame's change passed to the scroller. A smaller gap, or an immediate request, is
 * scrolled in one call. The scroller decides whether another pass follows, through shouldRestart
 * during frames or awaitNextStep afterwards, and the Ref holders let each pass see changed values.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves toward [target] in jumps of at most [maxStep], animating the rest of each jump at [speed]
 * distance per millisecond, until [scroller] reports there is nothing more to do.
 */
internal suspend fun ScrollReceiver.scrollTowardTarget(
    target: Ref.FloatRef,
    request: Ref.ObjectRef<ScrollRequest>,
    state: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    maxStep: Float,
    scroller: AutoScroller,
    speed: Float,
    viewport: ScrollViewport,
) {
    var keepGoing = true
    while (keepGoing) {
        keepGoing = false
        val remaining = target.element - state.element.value
        // For example, with target 300, value 100 and maxStep 150, the remaining 200 jumps 150 and
        // animates the last 50.
        if (!request.element.immediate && !(abs(remaining) < maxStep)) {
            val step = sign(remaining) * maxStep
            scroller.scrollBy(this, step)
            val current = state.element
            // The state is replaced, so the animation starts from the jumped value.
            state.element = current.copy(value = current.value + step)

            // Time for the rest of the distance, capped at 100 ms.
            val duration = (abs(target.element - state.element.value) / speed).roundToInt().coerceAtMost(100)
            val animation = state.element
            val targetValue = target.element
            val onFrame: AnimationScope<Float, AnimationVector1D>.() -> Unit = {
                if (scroller.shouldRestart(request, target, viewport)) {
                    // A restart cancels the animation and loops again, so the newest target is
                    // used at once.
                    keepGoing = true
                    cancelAnimation()
                }
            }
            val receiver = this
            // previous makes each frame scroll only its delta. Frames at 260 then 280, starting
            // from 250, scroll 10 then 20.
            var previous = animation.value
            animation.animateTo(targetValue, tween(duration, easing = LinearEasing), sequentialAnimation = true) {
                scroller.scrollBy(receiver, value - previous)
                previous = value
                onFrame()
            }
            if (!keepGoing) {
                // The wait is shortened by the animation's time, so a 30 ms animation leaves 20
                // ms.
                keepGoing = scroller.awaitNextStep(request, target, viewport, state, 50L - duration)
            }
        } else {
            scroller.scrollBy(this, remaining)
            keepGoing = scroller.awaitNextStep(request, target, viewport, state, 50L)
        }
    }
}
