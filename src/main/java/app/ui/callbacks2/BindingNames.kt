package app.ui.callbacks2

import com.dalrivo.technologies.Draleto.databinding.ItemListPlanMealTypeBinding
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom

/** The meal type row's percentage field (its editText, as MealTypeAdapter reads it) under the name CallbackDispatcher kind 10 uses. */
val ItemListPlanMealTypeBinding.txtTypeMeal: EditTextCursorCustom
    get() = editText
