/*
 * Locks the diet-type screen: turns off interaction on the fragment, passes the current selection
 * to the fragment, then disables each given button so no further choice can be made.
 */
package app.callbacks3

import android.widget.LinearLayout
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingTypeOfDietFragment

class DietButtonsLockAction(
    val kind: Int,
    val fragment: InitialOnboardingTypeOfDietFragment,
    val buttons: List<LinearLayout>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2, 3 -> {
                ViewUtils.setInteractionEnabled(fragment, false)
                fragment.submitSelection()
                // An empty button list simply disables nothing.
                buttons.forEach { it.setEnabled(false) }
            }
            else -> {
                ViewUtils.setInteractionEnabled(fragment, false)
                fragment.submitSelection()
                buttons.forEach { it.setEnabled(false) }
            }
        }
    }

}
