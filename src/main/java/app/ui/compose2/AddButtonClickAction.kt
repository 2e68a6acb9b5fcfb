package app.ui.compose2

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/** PermissionPromptContent's add button ([kind] 0): asks for the camera permission through the screen's launcher. */
class AddButtonClickAction(private val launcher: ActivityResultLauncher<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> launcher.launch(Manifest.permission.CAMERA)
            else -> throw IllegalArgumentException("AddButtonClickAction: no kind $kind")
        }
    }
}
