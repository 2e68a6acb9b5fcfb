package app.ui.callbacks2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/**
 * Adds the user's custom servings [customServings] (as the food sheet's serving picker lists them)
 * to the food's own custom servings, leaving out every one whose name the food already has, so no
 * custom serving is listed twice. The food's servings keep their order; the new ones follow.
 */
fun Food.validateNoAddingRepetitiveCustomServings(customServings: List<Serving>) {
    val names = servingsCustom.mapTo(HashSet()) { it.name }
    val added = customServings.filter { names.add(it.name) }
    if (added.isNotEmpty()) {
        servingsCustom = servingsCustom + added
    }
}
