// Readable names the decompiled code gives Compose UI's path factories (package shapes): each hands
// on to the real Path and PathEffect.
package shapes

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

object PathFactory {
    /** A new empty Path (Compose's Path()). */
    @JvmStatic fun create(): Path = Path()
}

/** An Android path effect as a Compose PathEffect (toComposePathEffect). */
fun PathEffectWrapper(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
