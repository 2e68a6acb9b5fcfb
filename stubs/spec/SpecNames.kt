// Names the minifier left for Compose animation-core's vectorized specs (package spec), for the
// Kotlin files that still use them: VectorizedSpec is VectorizedAnimationSpec over AnimationVector.
package spec

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

/** androidx.compose.animation.core.VectorizedAnimationSpec */
typealias VectorizedSpec = VectorizedAnimationSpec<AnimationVector>
