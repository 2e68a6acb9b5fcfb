// Plain stand-in for the animation-core holder the minifier left as f0.x0_2 (the class behind the name
// can't be told from its uses): m is the animated value's state (a fraction, read as a Number).
package f0

import androidx.compose.runtime.State

class x0_2(val m: State<Number>)
