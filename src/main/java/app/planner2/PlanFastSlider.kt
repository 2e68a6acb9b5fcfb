package app.planner2

import android.view.View
import app.di.AppComponent
import app.di.BaseApplication
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingProgressRing
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The plan's fasting ring under its header (plan_fragment's view tagged fastSlider); null before the view exists. */
val PlanFragment.fastSlider: FastingProgressRing?
    get() = view?.findViewWithTag("fastSlider")

/** The user's fast in progress (null when none) as the plan's fasting ring shows it (collectFastingState). */
val PlannerViewModel.coachState: Flow<FastModel?>
    get() = flow {
        val component = (AppContextProvider.appContext().applicationContext as BaseApplication).generatedComponent() as AppComponent
        emit(component.createFastingRepository().getFastInProgress())
    }.flowOn(Dispatchers.IO)

/** Shown while [fast] runs, with the share of it done; hidden when no fast runs. */
fun FastingProgressRing.updateFastState(fast: FastModel?) {
    visibility = if (fast == null) View.GONE else View.VISIBLE
    if (fast != null) {
        progress = (System.currentTimeMillis() - fast.startDateUTC.time).toDouble() / (fast.endDateUTC.time - fast.startDateUTC.time)
    }
}
