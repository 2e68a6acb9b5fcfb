package geass

import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** The sheet of a generated (Geass) recipe, with the arguments in the order the screens pass them. */
fun newGeassSheet(
    item: Recipe,
    isFromPlanFragment: Boolean,
    isFromTheRecipeToGeaaBottomSheet: Boolean,
    meal: Int?,
    isFromRecipeDatabaseFragment: Boolean,
    withFragmentActivity: Boolean,
    isFromTemplate: Boolean,
): MealPlanFragment = GeassRecipeSheetFactory.newInstance(
    item,
    isFromPlanFragment,
    isFromTheRecipeToGeaaBottomSheet,
    meal,
    isFromRecipeDatabaseFragment,
    withFragmentActivity,
    isFromTemplate,
)
