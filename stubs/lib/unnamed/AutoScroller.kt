// Stands for the owner of an unidentified Compose foundation auto-scroll helper: least declaration for the library fragments.
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

interface AutoScroller {
    fun scrollBy(receiver: ScrollReceiver, delta: Float)

    fun shouldRestart(request: Ref.ObjectRef<ScrollRequest>, target: Ref.FloatRef, viewport: ScrollViewport): Boolean

    suspend fun awaitNextStep(
        request: Ref.ObjectRef<ScrollRequest>,
        target: Ref.FloatRef,
        viewport: ScrollViewport,
        state: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
        delayMillis: Long,
    ): Boolean
}
