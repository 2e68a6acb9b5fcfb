package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.io.Serializable

/**
 * Answer of a barcode search: the foods carrying [barcode] (none when the product is unknown).
 */
data class SearchProductByBarcodeResponse(
    val barcode: String,
    val food: List<Food>? = null
) : Serializable
