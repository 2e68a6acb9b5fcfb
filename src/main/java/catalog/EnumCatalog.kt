package catalog

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * The orders of the recipes tab's "for you" list, chosen by [kind] (the sort the user picked):
 * ascending 14 energy, 15 proteins, 16 carbohydrates, 17 fats, 18 preparation time, 19 likes,
 * 20 and 21 date added, 22 name; descending 23 energy, 24 proteins, 25 carbohydrates, 26 fats,
 * 27 preparation time, 28 likes, 29 date added. Values come from the recipe's calculated label.
 * RecipeComparator holds the same orders for the saved recipes.
 */
class EnumCatalog(val kind: Int) : Comparator<Recipe> {

    override fun compare(a: Recipe, b: Recipe): Int = when (kind) {
        14 -> compareValues(a.nutritionLabelCalculated.calories, b.nutritionLabelCalculated.calories)
        15 -> compareValues(a.nutritionLabelCalculated.proteins, b.nutritionLabelCalculated.proteins)
        16 -> compareValues(a.nutritionLabelCalculated.carbs, b.nutritionLabelCalculated.carbs)
        17 -> compareValues(a.nutritionLabelCalculated.fats, b.nutritionLabelCalculated.fats)
        18 -> compareValues(a.preparationTime, b.preparationTime)
        19 -> compareValues(a.likes, b.likes)
        20, 21 -> compareValues(a.registrationDate.time, b.registrationDate.time)
        22 -> compareValues(a.name, b.name)
        23 -> compareValues(b.nutritionLabelCalculated.calories, a.nutritionLabelCalculated.calories)
        24 -> compareValues(b.nutritionLabelCalculated.proteins, a.nutritionLabelCalculated.proteins)
        25 -> compareValues(b.nutritionLabelCalculated.carbs, a.nutritionLabelCalculated.carbs)
        26 -> compareValues(b.nutritionLabelCalculated.fats, a.nutritionLabelCalculated.fats)
        27 -> compareValues(b.preparationTime, a.preparationTime)
        28 -> compareValues(b.likes, a.likes)
        29 -> compareValues(b.registrationDate.time, a.registrationDate.time)
        else -> throw IllegalArgumentException("No recipe order $kind")
    }
}
