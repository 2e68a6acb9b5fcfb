package app.food

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The photo-scan state the barcode scanner (BarcodeScanFragment) shares through the activity: the
 * image taken or picked for analysis, with the meal type and source it was taken for. No repository
 * in the tree runs the image analysis itself, so an image handed to [analyzeImage] is held here for
 * the screens that observe [capturedImage].
 */
class FoodImageViewModel : ViewModel() {

    /** The image to analyse, null once cleared for a new capture. */
    val capturedImage = MutableLiveData<Uri?>()

    /** True while an image is held for analysis. */
    var isCapturing: Boolean = false

    /** The meal type the held image is for (null: none chosen). */
    var mealTypeId: Int? = null

    /** Where the held image came from ("gallery", "camera"). */
    var sourceType: String = ""

    /** Whether the held image was picked from the gallery rather than taken. */
    var isFromGallery: Boolean = false

    fun analyzeImage(uri: Uri, context: Context, fromGallery: Boolean, mealTypeId: Int?, sourceType: String) {
        this.mealTypeId = mealTypeId
        this.sourceType = sourceType
        this.isFromGallery = fromGallery
        isCapturing = true
        capturedImage.value = uri
    }

    /**
     * Called when a new capture starts, after the previous image is cleared. This view model keeps no
     * badge state of its own (the scan badge's count is the scan view model's), so there is nothing to
     * refresh here (a reading).
     */
    fun refreshBadgeStates() {
    }
}
