package media

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Opens the image gallery of a screen that was granted storage access: the system photo picker
 * (images only) where the device has one, else the chooser of any app that hands back an image
 * (ACTION_GET_CONTENT), whose answer reaches [galleryLauncher].
 */
object GalleryPicker {
    fun open(
        pickMedia: ActivityResultLauncher<PickVisualMediaRequest>,
        params: ComposeParams,
        galleryLauncher: ActivityResultLauncher<Intent>,
    ) {
        val context = params.fragment?.context
        val pickerAvailable = if (context != null) {
            ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
        } else {
            ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()
        }
        if (pickerAvailable) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }
}
