/*
 * Observer whose two type branches act the same: each navigates up if the fragment is attached and
 * then turns the loading state off, ignoring the emitted Boolean.
 */
package app.plan.actions

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment

class UserDataObserver(
    val fragment: UserDataFragment,
    val type: Int
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) = when (type) {

        0 -> {
            if (ViewUtils.isAttached(fragment, fragment)) {
                fragment.findNavController().navigateUp()
            }
            // Loading is turned off even when the fragment is detached and no navigation happened.
            ViewUtils.setLoading(fragment, false)
        }

        else -> {
            if (ViewUtils.isAttached(fragment, fragment)) {
                fragment.findNavController().navigateUp()
            }
            ViewUtils.setLoading(fragment, false)
        }
    }
}
