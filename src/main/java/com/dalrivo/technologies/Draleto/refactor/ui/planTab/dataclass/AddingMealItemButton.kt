package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The "add food" button under a meal; showFocusAnimation makes it pulse once (set for one bind). */
@Keep
data class AddingMealItemButton(val meal: Meal) {
    var showFocusAnimation: Boolean = false
}
