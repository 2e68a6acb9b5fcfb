/*
 * Holds a scanned package's name, brand, category and mutable url; fetchMainCategory maps category
 * through CountryCodes, or returns null without one.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import countries.CountryCodes

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ScanFoodFrontPackage(
    val name: String,
    val brand:String?,
    val category:String?,
    var url:String?
):Serializable {

    fun fetchMainCategory(): String? {
        return category?.let { CountryCodes.mainCategory(it) }
    }
}
