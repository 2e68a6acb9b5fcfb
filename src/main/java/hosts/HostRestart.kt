package hosts

import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2

/**
 * The restart block of the progress records sheet host ([d_2.y]): kind 2 is set on the hidden
 * path, kind 3 on the shown one; both run the host again with the same flag and callback.
 */
class HostRestart(
    private val visible: Boolean,
    private val onDismiss: Function0<Any?>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        d_2.y(visible, onDismiss, composer, T0.t_2.K(changed or 1))
    }
}
