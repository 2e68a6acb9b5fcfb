package app.ui.compose2

import app.settings.SettingsCallbacks
import coil.compose.AsyncImagePainter

/** PermissionPromptContent's image states: [kind] 0 its loading began, 1 it loaded; both go to the settings callbacks. */
class ImageStateCallback(private val callbacks: SettingsCallbacks, private val kind: Int) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        when (kind) {
            0 -> callbacks.onImageLoading(true)
            1 -> callbacks.onImageLoading(false)
            else -> throw IllegalArgumentException("ImageStateCallback: no kind $kind")
        }
    }
}
