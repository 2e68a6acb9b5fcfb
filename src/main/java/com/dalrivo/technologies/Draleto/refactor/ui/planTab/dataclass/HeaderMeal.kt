package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A meal's header row in the plan list (name, calories, macros, menu). shouldUpdateMeal asks the
 * row to rebind from meal (its totals changed), generatedMeal marks a meal the coach just
 * generated. The two animation flags are set for one bind: the focus pulse when the plan scrolls
 * to the meal, and the photo badge after a meal photo was uploaded.
 */
@Keep
data class HeaderMeal(
    val meal: Meal,
    val shouldUpdateMeal: Boolean = false,
    val generatedMeal: Boolean = false
) {
    /** The header for mealModel; isCopy marks a header rebuilt after items were copied in. */
    constructor(mealModel: Meal, isCopy: Boolean) : this(meal = mealModel, shouldUpdateMeal = isCopy, generatedMeal = false)

    var showFocusAnimation: Boolean = false
    var animatePelneTec: Boolean = false

    /** Whether the header's menu answers taps (a read-only day's header doesn't). */
    var isEnable: Boolean = true

    /** Set to open the header's menu on its next bind (as if tapped); the bind clears it. */
    var performClickMenu: Boolean = false

    /** Set for one bind to pulse the meal-suggestions icon; the bind clears it. */
    var animateViewSuggestion: Boolean = false

    /** Whether the header belongs to the plan tutorial's sample day (its menu stays closed). */
    var isTutorial: Boolean = false
}
