package results

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage

/**
 * State of the nutrition-label scan of the create-food-with-photo screen: isScanning while the
 * photo is uploaded and read, result once it was read (null before a scan, after a failed one and
 * after the scan was cancelled).
 */
data class ScanStatus(
    val isScanning: Boolean,
    val result: ScanFoodNutritionLabelWithImage?
)
