// Names the minifier left for Compose animation-core's Animatable (f0.d_2): the class (its value and
// vector types erased, as the compiled code holds it), its constructor with the compiled defaults mask
// (bit 8: the label keeps its default) and d(), its value.
package f0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

/** androidx.compose.animation.core.Animatable */
typealias d_2 = Animatable<Any?, AnimationVector>

/** Animatable(initialValue, typeConverter, visibilityThreshold), the label left at its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun d_2(initialValue: Any?, typeConverter: TwoWayConverter<*, *>, visibilityThreshold: Any?, defaultsMask: Int): d_2 =
    Animatable(initialValue, typeConverter as TwoWayConverter<Any?, AnimationVector>, visibilityThreshold)

/** value */
fun Animatable<*, *>.d(): Any? = value

/** The animatable's value as a State (its internal state, which asState() hands out). */
val Animatable<*, *>.c: androidx.compose.runtime.State<*> get() = asState()
