package fooddetail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the food and recipe detail screens share with the sheet that holds them: whether the sheet
 * may be dragged ([isDraggable]; the screens consume each value by setting it back to null).
 */
class DetailSheetViewModel : ViewModel() {
    val isDraggable = MutableStateFlow<Boolean?>(null)

    fun setDraggable(value: Boolean?) {
        isDraggable.value = value
    }
}
