// Names the minifier left for Compose UI's window recomposer (package H1), as the merged flow
// collector's kind 7 uses them: the recomposer's coroutine (E0_2) holds the motion duration scale
// (d), and each animator duration scale the system reports is set on it (k, the package-private
// MotionDurationScaleImpl.setScaleFactor, called by reflection). The coroutine is a synthetic class
// of the library, so E0_2 is the shape the collector reads.
package H1

import androidx.compose.ui.MotionDurationScale

/** The window recomposer's coroutine, as far as the collector reads it: its duration scale. */
interface E0_2 {
    val d: MotionDurationScale
}

/** MotionDurationScaleImpl.scaleFactor = [scaleFactor] */
fun MotionDurationScale.k(scaleFactor: Float) {
    javaClass.getMethod("setScaleFactor", Float::class.javaPrimitiveType).invoke(this, scaleFactor)
}
