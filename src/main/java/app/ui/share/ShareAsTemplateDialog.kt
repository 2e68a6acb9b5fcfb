package app.ui.share

import android.os.Bundle
import app.dialog.TemplateBottomSheetFragment
import app.state.MealSelection
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The share-as-template sheet for one meal: [TemplateBottomSheetFragment] with the meal as its card
 * ("cardState"), which the sheet makes the share view model's selection. The selection's id is the
 * meal's type id, the number the sheet looks the meal up by in the day's record.
 */
fun createShareAsTemplateDialog(meal: Meal): TemplateBottomSheetFragment {
    val mealType = meal.mealTypeModel
    val selection = MealSelection(mealType.id.toString(), mealType.name, mealType.id.toString())
    val dialog = TemplateBottomSheetFragment()
    dialog.arguments = Bundle().apply { putSerializable("cardState", selection) }
    return dialog
}
