package logitem

import app.locale.SearchSource
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The log-food sheet as the coach's actions open it (app.coach.CoachActionCollector): for [meal],
 * on [lastAction]'s tab, opening the view [type] names ("dataBaseFavorites", "dataBaseMyFoods",
 * the sheet's OPEN_SPECIFIC_VIEW).
 */
fun LogItemBottomSheet.Companion.newInstance(meal: Meal?, lastAction: SearchSource?, type: String?): LogItemBottomSheet =
    newLogItemSheet(meal, lastAction, false, false, type)
