/*
 * Handles a tap on one of the activity-level option layouts, with the kind fixed at construction
 * choosing which multiplier is written to the fragment's user activity data. Every branch disables
 * all option layouts, locks interaction on the fragment, gives the tapped view the selected
 * background and then rebinds its click. As a result, the next tap on the same view runs the
 * follow-up handler instead of this listener.
 */
package app.callbacks3

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.observers.DispatchAction
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment

/**
 * Kinds 0 through 3 each select a specific level; any other value falls through to the highest
 * multiplier, 1.8125.
 */
class ActivityLevelClickListener(val layouts: List<LinearLayout>, val fragment: InitialOnboardingActivityDataUserFragment, val kind: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(kind){
            0 -> {
                // Disabling every layout, not only the tapped one, keeps a second option from
                // being chosen while the first selection is being handled.
                layouts.forEach { it.isEnabled = false }
                ViewUtils.setInteractionLocked(fragment, true)
                p1.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_layout_button_selected_pressed
                )
                fragment.userDataActivity.physicalActivity = 1.2
                // Kind 0 is the only branch that continues with a DispatchAction. Kinds 1, 2, 3
                // and any other value continue with a DataUserLambda, passing 0, 1, 4 and 5
                // respectively.
                ViewUtils.bindClick(fragment, p1, DispatchAction(fragment, layouts, 23))
            }

            1 -> {
                layouts.forEach { it.isEnabled = false }
                ViewUtils.setInteractionLocked(fragment, true)
                p1.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_layout_button_selected_pressed
                )
                fragment.userDataActivity.physicalActivity = 1.2875
                ViewUtils.bindClick(fragment, p1, DataUserLambda(fragment, 0))
            }

            2 -> {
                layouts.forEach { it.isEnabled = false }
                p1.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_layout_button_selected_pressed
                )
                fragment.userDataActivity.physicalActivity = 1.4625
                // From kind 2 onward the lock is applied after the background and multiplier are
                // set rather than before, but the end state matches kinds 0 and 1.
                ViewUtils.setInteractionLocked(fragment, true)
                ViewUtils.bindClick(fragment, p1, DataUserLambda(fragment, 1))
            }

            3 -> {
                layouts.forEach { it.isEnabled = false }
                p1.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_layout_button_selected_pressed
                )
                fragment.userDataActivity.physicalActivity = 1.6375
                ViewUtils.setInteractionLocked(fragment, true)
                ViewUtils.bindClick(fragment, p1, DataUserLambda(fragment, 4))
            }

            else ->{
                layouts.forEach { it.isEnabled = false }
                p1.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_layout_button_selected_pressed
                )
                fragment.userDataActivity.physicalActivity = 1.8125
                ViewUtils.setInteractionLocked(fragment, true)
                ViewUtils.bindClick(fragment, p1, DataUserLambda(fragment, 5))
            }
        }
    }
}
