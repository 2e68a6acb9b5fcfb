package app.planner2

import androidx.lifecycle.ViewModelProvider
import badges.BadgeStateStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * The plan page's collector of the subscription state (PlanFlowCollectCoroutine, kind 11, behind
 * its day filter). No file tells what the page does with that state, so values are received and
 * nothing more is done.
 */
class PlanFragment2Callback(val fragment: PlanFragment2, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/**
 * The page's activity-scoped BadgeStateStore as the collector reads it (a Lazy): the same instance
 * the page's own private delegate gets from the activity.
 */
val PlanFragment2.subscriptionViewModel: Lazy<BadgeStateStore>
    get() = lazy { ViewModelProvider(requireActivity())[BadgeStateStore::class.java] }
