/*
 * Supplies one untyped value for the log-items sheet per kind, so callers cast it by the kind they
 * asked for. Kinds 0–2, 4 and 6 read boolean flags from the sheet's arguments, false when the
 * arguments or key are missing. Kind 3 picks the recipe ingredient. Kinds 5, 7 and 8 read view
 * model state, a localized context and string tags.
 */
package app.tallaria

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import app.ui.actions2.ViewUtils

private class TallariaSheetSupplier(
    private val sheet: TallariaLogItemsBottomSheet,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> sheet.arguments?.getBoolean("ARGS_IS_FROM_TUTORIAL", false) ?: false
            1 -> sheet.arguments?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", false) ?: false
            2 ->
                sheet.arguments?.getBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", false)
                    ?: false
            // Null unless the sheet is adding ingredients to a recipe and has a user view model;
            // the first draft item is used, else a dummy meal built from that user view model.
            3 ->
                if (sheet.isAddingIngredientsToRecipe() && sheet.getMUserViewModel() != null) {
                    sheet.getTallariaViewModel().draftItems.firstOrNull()
                        ?: Meal.createDummyMealIngredients(sheet.getMUserViewModel()!!)
                } else {
                    null
                }
            4 -> sheet.arguments?.getBoolean("IS_FRAGMENT", false) ?: false
            // Throws if isEnabled holds no value yet.
            5 -> (sheet.templateViewModel.isEnabled.value!!)
            6 ->
                sheet.arguments?.getBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", false)
                    ?: false
            // Throws if the user live data holds no value; the context follows the user's
            // databaseLanguage.
            7 ->
                ViewUtils.getLocalizedContext(
                    sheet.requireContext(),
                    (sheet.userViewModel.userLiveData.value!!).databaseLanguage,
                )
            // Keys 3 and 4 reuse the lunch and dinner tags, and 998 the dinner tag.
            8 ->
                mapOf(
                    0 to sheet.getAppContext().getString(R.string.tag_tallaria_log_breakfast),
                    1 to sheet.getAppContext().getString(R.string.tag_tallaria_log_lunch),
                    2 to sheet.getAppContext().getString(R.string.tag_tallaria_log_dinner),
                    3 to sheet.getAppContext().getString(R.string.tag_tallaria_log_lunch),
                    4 to sheet.getAppContext().getString(R.string.tag_tallaria_log_dinner),
                    998 to sheet.getAppContext().getString(R.string.tag_tallaria_log_dinner),
                )
            else -> {
                // Any kind outside 0–8 opens the target with source TALLARIA_TEXT as a side effect
                // and returns Unit.
                ViewUtils.openWithSource(sheet, null, null, "TALLARIA_TEXT")
                Unit
            }
        }
}
