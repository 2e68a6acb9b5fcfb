package fragments

import app.ui.callbacks.CountCaloriesActionHandler
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.mealItemLive
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.recordChangeLive
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The calorie tutorial's two observers (started in setupObservers, removed in onDestroyView): the
 * answers CountCaloriesActionHandler takes in its case 2 (an item logged from the database) and in
 * its last case (a Tallaria answer), observed for the view's lifecycle.
 */

/** Items logged from the database go to CountCaloriesActionHandler case 2. */
class CountCaloriesObserverBlock(
    private val fragment: CountCaloriesTutorialFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = CountCaloriesActionHandler(fragment, 2)
        fragment.getMealViewModel().mealItemLive.observe(fragment.viewLifecycleOwner) { handler(it) }
    }
}

/** Tallaria answers go to CountCaloriesActionHandler's last case. */
class CountCaloriesStateBlock(
    private val fragment: CountCaloriesTutorialFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = CountCaloriesActionHandler(fragment, 3)
        fragment.getPlannerViewModel().recordChangeLive.observe(fragment.viewLifecycleOwner) { handler(it) }
    }
}
