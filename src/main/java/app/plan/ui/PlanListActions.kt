package app.plan.ui

import android.view.View
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import actions.ActionListener
import app.extensions.viewVisibility
import app.planner2.PlanFragment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.Continuation

/** The meal plan builder's banners pager adapter that PlanAdapter keeps is FeedAdapter. */
typealias MealPlanBuilderAdapter = FeedAdapter

/**
 * Taps of the plan list's plain rows: action 0 the "add exercise" card (the new-exercise dialog of
 * the plan page), action 1 the search row (the food search sheet, without the barcode scanner).
 */
class PlanAdapterClickAction(
    val adapter: PlanAdapter,
    val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> (adapter.fragment as? PlanFragment2)?.showExerciseDialog(false)
            else -> (adapter.fragment as? ActionListener)?.openSearchSheet(false)
        }
    }
}

/**
 * The focus pulse over the "add food" card: a rounded highlight in color that fades in and out
 * while the card's focus animation runs. kind is the animation's kind (1).
 */
class FocusAnimationComposable(
    val color: Color,
    val kind: Int
) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        val transition = rememberInfiniteTransition(label = "focusPulse")
        val alpha by transition.animateFloat(
            initialValue = 0.15f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(tween(PULSE_MILLIS), RepeatMode.Reverse),
            label = "focusAlpha"
        )
        Box(
            Modifier
                .fillMaxSize()
                .background(color.copy(alpha = alpha), RoundedCornerShape(12.dp))
        )
    }

    private companion object {
        const val PULSE_MILLIS = 650
    }
}

/**
 * Hides the "add food" card's focus view once its focus animation (5.2 s) is over; a cancelled
 * scope leaves it as it is.
 */
class HideFocusAnimationCoroutine(
    private val holder: ConstraintRowHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5200L)
        holder.binding.focusAnimationView.viewVisibility(false)
    }
}

/**
 * The notifications sheet the plan list opens for a user who never answered the notification
 * permission (PlanAdapter.showNotificationsSheet), run in the page's lifecycle scope.
 */
class NotificationPermissionCoroutine(
    private val adapter: PlanAdapter,
    private val fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.showNotificationsSheet(fragmentManager)
    }
}
