// Names the minifier left for Compose foundation's selection magnifier position (package M0, the
// library's internal rememberAnimatedMagnifierPosition, copied into ScreenContentLambda kind 3), each
// doing that work with the library's public animation API: Y_2.b the offset converter that keeps an
// unspecified offset apart (UnspecifiedSafeOffsetVectorConverter), Y_2.c the displacement threshold
// (OffsetDisplacementThreshold, packed), X the effect that follows the target offset (a snap when
// the line changes, else a spring), V_2 the reading of the animated offset that the platform
// magnifier gets.
package M0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object Y_2 {
    /** An offset as a 2-D vector; an unspecified offset becomes a vector of NaN and back. */
    @JvmField
    val b: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        convertToVector = { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        convertFromVector = { Offset(it.v1, it.v2) },
    )

    /** Offset(0.01f, 0.01f), packed as Offset packs it (x in the high 32 bits). */
    @JvmField
    val c: Long = (0.01f.toRawBits().toLong() shl 32) or (0.01f.toRawBits().toLong() and 0xffffffffL)
}

/**
 * The effect that moves [animatable] to each new value of [target]: a snap when either is
 * unspecified or the vertical position changed (another line), else a spring with the displacement
 * threshold; in the compiled form of a suspend lambda (scope, continuation).
 */
class X(
    private val target: State<*>,
    private val animatable: Animatable<Any?, AnimationVector>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            snapshotFlow { target.value as Offset }.collect { next ->
                val current = animatable.value as Offset
                if (current.isSpecified && next.isSpecified && current.y != next.y) {
                    animatable.snapTo(next)
                } else {
                    animatable.animateTo(next, SpringSpec<Any?>(visibilityThreshold = Offset(0.01f, 0.01f)))
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

/** The animated offset as the magnifier reads it ([kind] 0): the value of [state]. */
class V_2(
    private val kind: Int,
    private val state: State<*>,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> state.value
        else -> throw IllegalArgumentException("V_2: no reading $kind")
    }
}
