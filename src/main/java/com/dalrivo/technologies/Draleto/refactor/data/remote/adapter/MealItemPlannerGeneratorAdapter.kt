/*
 * Picks the concrete PlannerMealItem type for each JSON object by checking for one key, then hands
 * the parsing back to the Gson context for that type.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.Source

import java.lang.reflect.Type

class MealItemPlannerGeneratorAdapter : JsonDeserializer<PlannerMealItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PlannerMealItem {

        // Throws IllegalStateException if the element is an array, a primitive or JSON null.
        val obj = json.asJsonObject

        // Only the key's presence counts, so even "collection": null selects Source, and any
        // object without the key becomes LocalizedPlannerFood.
        return if (obj.has("collection")) {

            context.deserialize<Source>(json, Source::class.java)!!

        } else {

            context.deserialize<LocalizedPlannerFood>(json, LocalizedPlannerFood::class.java)!!

        }

    }

}
