// Names the minifier left for Compose animation-core's Animatable (f0.d_2): d() is its value.
package f0

import androidx.compose.animation.core.Animatable

/** androidx.compose.animation.core.Animatable */
typealias d_2<T, V> = Animatable<T, V>

/** value */
fun Animatable<*, *>.d(): Any? = value
