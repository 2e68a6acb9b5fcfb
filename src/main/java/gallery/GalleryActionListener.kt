package gallery

import android.content.Intent
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CheckImageFromGallery

/**
 * OnClickListener for the picker/ok actions in [CheckImageFromGallery].
 *
 * Action by [kind]:
 *  - 0 -> open the image picker
 *  - else -> return the selected image URI as the activity result
 */
fun CheckImageFromGallery.galleryActionListener(
    kind: Int,
): View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    openImagePicker()
                }
                else -> {
                    val intent = Intent()
                    intent.putExtra("ARGS_URI", imageUri)
                    intent.putExtra("ARGS_FROM_CAMERA", false)
                    // -1 is Activity.RESULT_OK. ARGS_FROM_CAMERA is false because this image came
                    // from the gallery, while ARGS_URI carries the chosen image.
                    setResult(-1, intent)
                    finish()
                }
            }
        }
    }
