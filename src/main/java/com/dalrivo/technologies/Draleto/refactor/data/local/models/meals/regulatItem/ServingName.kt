/*
 * Holds one serving label per language and builds a list of them from raw maps. Missing or
 * non-String entries become empty strings, and a null input list gives null.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

data class ServingName(
    val language: String,
    val servingName: String
) {

    companion object {
        fun fetchServingName(servingNameHashMaps: List<HashMap<String, Any?>>?): List<ServingName>? {
            return servingNameHashMaps?.map { servingNameHashMap ->
                val language = servingNameHashMap["language"] as? String ?: ""
                val servingName = servingNameHashMap["servingName"] as? String ?: ""
                ServingName(language, servingName)
            }
        }
    }
}
