package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The name, brand and category read from a photo of a package's front (data, null when nothing
 * could be read) with the download address of that photo (url). Passed between screens as the
 * SCAN_FOOD_PACKAGE extra.
 */
@Keep
data class ScanFoodFrontPackageWithImage(
    val data: ScanFoodFrontPackage?,
    val url: String?
) : Serializable {

    companion object {
        /**
         * Reads the answer of the scanFoodPackage function (name, brand, category); without a
         * name nothing was recognised and data is null.
         */
        @JvmStatic
        fun fromMap(map: Map<*, *>, url: String?): ScanFoodFrontPackageWithImage {
            val name = (map["name"] as? String)?.takeIf { it.isNotBlank() }
            val data = name?.let {
                ScanFoodFrontPackage(it, map["brand"] as? String, map["category"] as? String, url)
            }
            return ScanFoodFrontPackageWithImage(data, url)
        }
    }
}
