package gallery

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.SitemapCameraEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * State of the in-app camera (CameraDefaultActivity and the camera screen it hosts): the shutter
 * requests, the photo taken and the result the screen hands back. Activity-scoped, so the photo
 * outlives configuration changes.
 */
class CameraViewModel : ViewModel() {

    /** Set to true to take a photo (the volume keys work as the shutter). */
    val photoTrigger = MutableLiveData<Boolean>()

    private val _cameraEvents = MutableSharedFlow<SitemapCameraEvent>(extraBufferCapacity = 1)

    /** Photos taken (or failures), as the camera screen reports them. */
    val cameraEvents: SharedFlow<SitemapCameraEvent> = _cameraEvents.asSharedFlow()

    /** The photo taken last and the path of its file; null before one is taken or once cleared. */
    var imPhoto: Pair<Bitmap, String>? = null

    private val _photoResult = MutableLiveData<Pair<Bitmap, String>?>()

    /** The photo the user accepted; non-null once the camera is done. */
    val photoResult: LiveData<Pair<Bitmap, String>?> get() = _photoResult

    /** The camera screen took a photo (bitmap, stored at path). */
    fun onImageCaptured(bitmap: Bitmap, path: String) {
        viewModelScope.launch { _cameraEvents.emit(SitemapCameraEvent.ImageReady(bitmap to path)) }
    }

    /** Taking or reading the photo failed. */
    fun onCaptureFailed(error: Throwable) {
        viewModelScope.launch { _cameraEvents.emit(SitemapCameraEvent.Failed(error)) }
    }

    /** The user accepted the photo kept in imPhoto: it becomes the result. */
    fun acceptPhoto() {
        _photoResult.value = imPhoto
    }

    /** Drops the kept photo once it was handed back. */
    fun clearInputBitmap() {
        imPhoto = null
    }

    /** The image the check screen (CheckImageFragment) handed back last. */
    val checkedImage = MutableLiveData<Uri?>()

    /** True once the check screen is to close (its observer pops it and sets this back to false). */
    val shouldGoBack = MutableLiveData(false)

    /**
     * The user confirmed [uri] on the check screen: a photo taken by the camera becomes the result
     * (the activity then finishes with it); an image picked elsewhere is kept in [checkedImage] and
     * the check screen closes.
     */
    fun sendImage(uri: Uri) {
        checkedImage.value = uri
        if (imPhoto != null) {
            acceptPhoto()
        } else {
            shouldGoBack.value = true
        }
    }

    /**
     * A nutrition label read from a photo taken here; once set, the activity finishes with it (as the
     * SCAN_FOOD_DATA_SUCCESS extra) and sets it back to null.
     */
    val scanResult = MutableLiveData<ScanFoodNutritionLabelWithImage?>(null)

    /** Set to true to open the gallery from the camera screen (its gallery button is clicked then). */
    val openGalleryEvent = MutableLiveData(false)
}
