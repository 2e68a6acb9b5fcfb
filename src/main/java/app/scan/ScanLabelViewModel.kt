package app.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the nutrition-label scan (ScanLabelLoadingDialog) hands back to the screen that started
 * it, activity-scoped: [scanResult] the label read (units and salt or sodium already settled; the
 * labels reach the collectors of the moment), [scanError] true once a scan failed.
 */
class ScanLabelViewModel : ViewModel() {
    val scanResult = MutableSharedFlow<ScanFoodNutritionLabelWithImage>(extraBufferCapacity = 1)
    val scanError = MutableLiveData(false)
}
