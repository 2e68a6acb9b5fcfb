package plan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import app.planner2.LoadPlanBlock
import app.planner2.PlanClearFlowCollector
import app.planner2.PlanFlowCollector
import app.planner2.PlanFragmentCollector
import app.planner2.PlanPasteFlowCollector
import app.planner2.PlanStateCollector2
import app.planner2.PlanSummaryFlowCollector
import app.planner2.RepeatOnStartedCollector
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutines the plan screen launches from setupViews and setupObservers. Each is built with
// the fragment and the (unused) continuation slot of a suspend lambda and passed to launch; each
// runs one collector of the plan's flows until its scope is cancelled. Flows read from LiveData
// are collected only while the view is at least STARTED.

/** Runs the first-start work (the theme set-up) on the main thread; launched on Dispatchers.IO. */
class StartupCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadPlanBlock(fragment)()
    }
}

/** The plan's general flow, handled by the fragment's action 2. */
class PlanEventsCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanFlowCollector(fragment)()
    }
}

/** Pasted days and meals (pasteFlow), handled by the fragment's action 3. */
class PlanUpdatesCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanPasteFlowCollector(fragment)()
    }
}

/** Cleared days (clearFlow), handled by the fragment's action 4. */
class PlanProgressCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanClearFlowCollector(fragment)()
    }
}

/** The dashboard's expanded and collapsed heights while the day list scrolls. */
class PlanLayoutCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RepeatOnStartedCollector(fragment).collect()
    }
}

/** The share-as-template menu state. */
class MenuStateCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanStateCollector2(fragment).run()
    }
}

/** The summary checks from the menu (a premium check opens the paywall for other users). */
class MenuEventsCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlanSummaryFlowCollector(fragment).run()
    }
}

/** The premium state, which plays the premium icon's pulse (collector mode 0). */
class PremiumCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().premiumBannerFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 0))
    }
}

/** Whether the streak card shows: when it does, the card's compose content is set (mode 5). */
class StreakCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().showStreakLive.asFlow()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 5))
    }
}

/** The day's record: the consumed calories and macros are redrawn from it (mode 1). */
class NutritionCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().dailyRecordLive.asFlow()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 1))
    }
}

/** A temporary discount offered to a user who is not premium opens the paywall once (mode 2). */
class ReferralCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().temporaryDiscountEvent.asFlow()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 2))
    }
}

/** Whether the day pager takes swipes (off while a list item is dragged) (mode 3). */
class DayCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().userInputEnabled
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 3))
    }
}

/** Whether the plan's banner shows: when it does, its compose content is set (mode 4). */
class BannerCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().bannerVisible
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 4))
    }
}

/** The sign-in state: losing the session asks the user to sign in again (mode 7). */
class UserCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().authState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 7))
    }
}

/** The share menu request, shown once per request (mode 9). */
class UiEventsCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().shareMenuEvent.asFlow()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 9))
    }
}

/** The week's result: a perfect week plays its celebration once (mode 10). */
class WeekCollector(private val fragment: PlanFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPlanViewModel().perfectWeekState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlanFragmentCollector(fragment, 10))
    }
}
