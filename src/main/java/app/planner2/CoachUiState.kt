package app.planner2

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * Observes an answer the plan page asked for after a screen returned; kind 4: the subscription
 * state read from the store after a purchase screen (true: a paid subscription), which the plan's
 * premium state follows. Any other kind only logs the value.
 */
class CoachUiState(private val fragment: PlanFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val isSubscribed = value as? Boolean ?: return
                fragment.planViewModel.setPremiumState(isSubscribed)
            }
            else -> println("CoachUiState $kind: $value")
        }
    }
}
