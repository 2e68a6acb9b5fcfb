package app.serving

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving

/** The serving helpers the food view model calls through an object (see app.util2.parseServing). */
object ServingUtils {
    /** The serving's (name without its number, leading number or null, unit). */
    @JvmStatic
    fun parseServing(serving: Serving): Triple<String, Double?, String> = app.util2.parseServing(serving)
}
