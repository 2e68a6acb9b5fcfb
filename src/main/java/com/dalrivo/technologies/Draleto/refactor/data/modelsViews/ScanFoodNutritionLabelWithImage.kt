package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A scanned nutrition label (data, null when nothing could be read) with the download address of
 * the photo it was read from (url). Passed between screens as the SCAN_FOOD_NUTRITIONAL_LABEL extra.
 */
@Keep
data class ScanFoodNutritionLabelWithImage(
    val data: ScanFoodNutritionLabel?,
    val url: String?
) : Serializable
