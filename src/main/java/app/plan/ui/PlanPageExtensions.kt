package app.plan.ui

import android.content.pm.ApplicationInfo
import app.database.DatabaseViewModel
import app.planner2.PlanFragment2
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication

// What the plan list asks of the page and its view models, under the names the list uses.

/**
 * Developer mode: the app runs as a debuggable build. The plan's search row then offers its
 * developer icon (as it does for freelancers).
 */
fun DatabaseViewModel.isDeveloperMode(): Boolean =
    (DraletoApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** True while the check-in view model is loading (its loading state holds true). */
val CheckInViewModel.isUpdating: Boolean
    get() = loadingLiveData.value == true

/**
 * The list dropped the copy-from-yesterday row of the meal of type mealTypeId (the meal has items
 * now): the page marks that meal's copy suggestion as handled, so it isn't offered again.
 */
fun PlanFragment2.addCopyFromYesterdayElement(mealTypeId: Int) = dismissCopyView(mealTypeId)
