/*
 * A popup dismiss callback whose kind selects the host type: 0 handles a PlanFragment, and any
 * other value handles a PlanFragment2. It dismisses the companion popup and then nulls both popup
 * fields.
 */
package app.planner2

import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

internal class PlanPopupDismissListener(
    private val host: Fragment,
    private val kind: Int,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            0 -> {
                // The cast throws if the host is not of the type that kind implies.
                val fragment = host as PlanFragment
                fragment.secondaryPopupWindow?.dismiss()
                fragment.popupWindow = null
                fragment.secondaryPopupWindow = null
            }
            else -> {
                val fragment2 = host as PlanFragment2
                fragment2.helpPopup?.dismiss()
                fragment2.foodPopup = null
                fragment2.helpPopup = null
            }
        }
    }
}
