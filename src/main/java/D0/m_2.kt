package D0

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * The disposals of the app's DisposableEffect blocks, merged by the minifier into one class; kind 6
 * is the video player's: leaving the composition releases the player.
 */
class m_2(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (target as ExoPlayer).release()
    }
}
