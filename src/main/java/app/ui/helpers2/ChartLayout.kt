package app.ui.helpers2

import app.locale.SearchSource
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The log-food sheet as the plan's exchange answers open it (a recipe can't be exchanged, so the
 * user picks the item): for [meal], on [source]'s tab, [isFromPlanTutorial] as given and the
 * sheet's other arguments at their defaults (logitem.newLogItemSheet).
 */
object ChartLayout {

    @JvmStatic
    fun showLogItemSheet(meal: Meal?, source: SearchSource?, isFromPlanTutorial: Boolean): LogItemBottomSheet =
        logitem.newLogItemSheet(meal, source, isFromPlanTutorial, false, null)
}
