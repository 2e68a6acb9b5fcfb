package progressphotos

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import share.ShareHelper

/** What the photo comparison screens show: the weight picked first and whether a share or save runs. */
data class PhotoCompareUiState(
    val selectedWeight: WeightImmutable? = null,
    val isLoading: Boolean = false,
)

/**
 * View model of the progress photo comparison (PhotoCompareComposables): the weight picked first
 * ([uiState]'s selectedWeight), the weight it is compared with ([comparedWeight]), and sharing or
 * saving the captured comparison image.
 */
class PhotoCompareViewModel(application: Application) : AndroidViewModel(application) {

    private val state = MutableStateFlow<PhotoCompareUiState?>(PhotoCompareUiState())
    val uiState: StateFlow<PhotoCompareUiState?> get() = state

    private val compared = MutableStateFlow<WeightImmutable?>(null)
    val comparedWeight: StateFlow<WeightImmutable?> get() = compared

    /** The first weight of the comparison. */
    fun selectWeight(weight: WeightImmutable?) {
        state.value = (state.value ?: PhotoCompareUiState()).copy(selectedWeight = weight)
    }

    /** The weight the selected one is compared with. */
    fun compareWith(weight: WeightImmutable?) {
        compared.value = weight
    }

    /** Opening the share screen: no share or save is running yet. */
    fun prepareShare(current: PhotoCompareUiState?) {
        state.value = (current ?: PhotoCompareUiState()).copy(isLoading = false)
    }

    /** Leaving the share screen: whatever was running no longer shows. */
    fun clearShareState(current: PhotoCompareUiState?) {
        state.value = (current ?: PhotoCompareUiState()).copy(isLoading = false)
    }

    /** Leaving the list of weights to compare with: the compared weight is dropped, the selection kept. */
    fun clearComparedWeight(current: PhotoCompareUiState?) {
        compared.value = null
        state.value = current ?: state.value
    }

    /** Shares the captured comparison as a PNG through the system's share sheet. */
    fun shareImage(bitmap: Bitmap, current: PhotoCompareUiState?) {
        val context = getApplication<Application>()
        state.value = (current ?: PhotoCompareUiState()).copy(isLoading = true)
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) { ViewUtils.saveBitmapToUri(context, bitmap) }
            state.value = state.value?.copy(isLoading = false)
            if (uri != null) {
                ShareHelper.shareImage(context, uri, "")
            } else {
                Toast.makeText(context, context.getString(R.string.change_saved_failed_try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Saves the captured comparison in the device's pictures (Pictures/Draleto). */
    fun saveImage(bitmap: Bitmap) {
        val context = getApplication<Application>()
        state.value = state.value?.copy(isLoading = true)
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "Draleto_compare_" + System.currentTimeMillis() + ".png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Draleto")
                        }
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
                } catch (e: Exception) {
                    Log.e("PhotoCompareViewModel", "saveImage: $e")
                    false
                }
            }
            state.value = state.value?.copy(isLoading = false)
            val message = if (saved) R.string.image_saved_successfully else R.string.change_saved_failed_try_again
            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
        }
    }
}
