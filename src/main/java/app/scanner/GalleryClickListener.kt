package app.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.animation2.BarcodeScanFragment

/**
 * The scanner's gallery button: opens the image picker, asking for the gallery permission first
 * where the system needs it (the permission's answer opens the picker). [button] is the gallery
 * button, kept off while the request runs; kind 1 is the capture row's button.
 */
class GalleryClickListener(
    private val fragment: BarcodeScanFragment,
    private val button: View,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The system photo picker needs no permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.openImagePicker()
            return
        }
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            fragment.openImagePicker()
        } else {
            button.isEnabled = false
            fragment.galleryLauncher.launch(permission, null)
            button.isEnabled = true
        }
    }
}
