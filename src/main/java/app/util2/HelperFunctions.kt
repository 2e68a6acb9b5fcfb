package app.util2

import android.content.Context
import android.os.Bundle
import app.locale.NutritionNames
import app.recipe.RecipeBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Helpers shared by the plan, the recipe sheets, the text-to-food sheet and the serving pickers:
 * the builders of the recipe sheet (each returns the sheet with an arguments bundle that says where
 * it was opened from; the caller adds ARGS_OBJECT_ID, MEAL_ITEM and its flags to that bundle and
 * shows it), the unit labels of servings and the names the text-to-food sheet shows. An instance is
 * injected where a view model takes one (BlogViewModel); the helpers themselves keep no state.
 */
class HelperFunctions @Inject constructor() {

    companion object {

        /** The argument with the day the recipe is added to (read by RecipeBottomSheet). */
        const val ARGS_DATE_TO_ADD = "DATE_TO_ADD_IN_PLAN"

        /** The argument with the recipe or item shown (read by RecipeBottomSheet). */
        const val ARGS_MEAL_ITEM = "MEAL_ITEM"

        /** The argument with the meal the recipe goes to. */
        const val ARGS_MEAL = "ARGS_MEAL"

        /** Whether the user is premium when the sheet opens. */
        const val ARGS_IS_PREMIUM = "ARGS_IS_PREMIUM"

        /** Whether the item waits for the user's answer (a locked repetitive item). */
        const val ARGS_IS_PENDING = "ARGS_IS_PENDING"

        /** The kind of item that waits ("recipe"). */
        const val ARGS_PENDING_TYPE = "ARGS_PENDING_TYPE"

        /** Why the sheet was opened ("modal"). */
        const val ARGS_MOTIVE = "ARGS_MOTIVE"

        /**
         * The recipe sheet for a suggested recipe [regularItem] that can be added to [meal] of the
         * day [date]; [origin] names the screen ("plannerSuggestion").
         */
        @JvmStatic
        fun newAddRecipeFragment(
            regularItem: Recipe,
            isPremium: Boolean,
            date: Date?,
            meal: Meal?,
            origin: String,
        ): RecipeBottomSheet = sheetWith(origin, date).apply {
            arguments?.putSerializable(ARGS_MEAL_ITEM, regularItem)
            arguments?.putString("ARGS_OBJECT_ID", regularItem.objectId)
            arguments?.putBoolean(ARGS_IS_PREMIUM, isPremium)
            meal?.let { arguments?.putSerializable(ARGS_MEAL, it) }
        }

        /** The recipe sheet for adding a recipe to the day [dateSelected], opened from [source] ("plan"). */
        @JvmStatic
        fun newAddRecipeFragment(dateSelected: Date?, source: String): RecipeBottomSheet =
            sheetWith(source, dateSelected)

        /** The recipe sheet opened from [origin] ("compareFoods"); the caller sets its arguments. */
        @JvmStatic
        fun newAddRecipeFragment(origin: String): RecipeBottomSheet = sheetWith(origin, null)

        /** The recipe sheet of the plan for the day [selectedDate], opened from [sourcePage] ("plan"). */
        @JvmStatic
        fun newRecipeSheet(selectedDate: Date?, sourcePage: String): RecipeBottomSheet =
            sheetWith(sourcePage, selectedDate).apply {
                arguments?.putBoolean("IS_FROM_PLAN_VIEW", true)
            }

        /**
         * The sheet of the item [item] opened again from its own menu (the "feedback" action):
         * [isPending] says whether the item is a locked repetitive one, [pendingType] its kind
         * ("recipe") and [motive] how it was opened ("modal").
         */
        @JvmStatic
        fun newMealItemSheet(item: MealItem, isPending: Boolean, pendingType: String, motive: String): RecipeBottomSheet =
            sheetWith(motive, null).apply {
                arguments?.putSerializable(ARGS_MEAL_ITEM, item)
                arguments?.putBoolean(ARGS_IS_PENDING, isPending)
                arguments?.putString(ARGS_PENDING_TYPE, pendingType)
                arguments?.putString(ARGS_MOTIVE, motive)
            }

        /**
         * The unit labels a serving may be named by on its own ("gram", "cup", "fluid ounce"): a
         * serving named just by a unit is a bare amount, not a household measure.
         */
        @JvmStatic
        fun buildUnitLabels(): List<String> = NutritionNames.entries.map { it.displayName() }

        /**
         * The short name of the serving unit [name] ("onzas líquidas" and "fluid ounces" give
         * "fl oz"), or [name] put in [language] when it names no known unit.
         */
        @JvmStatic
        fun shortNameForLanguage(name: String, language: String): String =
            NutritionNames.localizeUnit(name, language)

        /**
         * The name of the meal outside the day's five (id 998, the ingredients of the recipe being
         * created) in the language of [context]: Spanish "Ingredientes", otherwise "Ingredients",
         * as MealType names that meal.
         */
        @JvmStatic
        fun getLocalizedDefaultName(context: Context): String = constants.ExtraMealType.fetchMealName(context)

        /** A recipe sheet whose arguments name where it was opened from and, when given, the day. */
        private fun sheetWith(origin: String, date: Date?): RecipeBottomSheet =
            RecipeBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(RecipeBottomSheet.ARGS_ORIGIN, origin)
                    date?.let { putSerializable(ARGS_DATE_TO_ADD, it) }
                }
            }
    }
}
