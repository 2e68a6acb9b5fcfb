package app.search

import app.locale.SearchSource
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The log-food sheet for [meal] opened on [source]'s tab, as the plan's meal menu opens it: not
 * from the plan tutorial or the plan's search bar, and on no particular view
 * (logitem.newLogItemSheet with those arguments).
 */
fun newLogItemSheet(meal: Meal?, source: SearchSource?): LogItemBottomSheet =
    logitem.newLogItemSheet(meal, source, false, false, null)
