// Color's packed value under the name the minifier left (o1.q_2's field a).
package o1

import androidx.compose.ui.graphics.Color

/** Color.value, as the packed Long */
val Color.a: Long get() = value.toLong()
