package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import java.io.Serializable

/**
 * A serving the user defined for a food ("1 bowl" = 250 g), stored as document [documentID] of
 * the user's custom servings. [objectId] is the food it belongs to.
 */
data class CustomServing(
    val documentID: String,
    val objectId: String,
    val name: String,
    val size: Double,
    val unit: String
) : Serializable {

    /** The food the serving belongs to ([objectId]), under the name the serving lists filter by. */
    val referenceID: String
        get() = objectId

    /** The serving as the foods hold it; custom servings are never the selected one at first. */
    fun toServing(): Serving = Serving(name, size, unit, unit, false)

    /** Fields as stored in the custom servings document. */
    fun toHashMap(): HashMap<String, Any?> = hashMapOf(
        "documentID" to documentID,
        "objectId" to objectId,
        "name" to name,
        "size" to size,
        "unit" to unit
    )

    companion object {
        fun fromHashMap(documentID: String, map: Map<String, Any?>): CustomServing = CustomServing(
            documentID = documentID,
            objectId = map["objectId"] as? String ?: "",
            name = map["name"] as? String ?: "",
            size = (map["size"] as? Number)?.toDouble() ?: 0.0,
            unit = map["unit"] as? String ?: "g"
        )
    }
}
