/*
 * Runs one fragment action chosen by a type code and is invoked as a no-argument function.
 * Depending on the code, it either refreshes the fragment store or saves the edited user copy
 * stamped with the current time and observes the result.
 */
package app.plan.actions

import app.livedata.observeLiveData
import app.util4.AppUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment
import java.util.Date

class UserDataActions(private val fragment: UserDataFragment, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            // Types 0 and 2 share the refresh, which runs only while the fragment is attached.
            0, 2 -> {
                if (ViewUtils.isAttached(fragment,fragment)) AppUtils.getFragmentStore(fragment).refresh()
            }


            // Type 1 and any other code both save. They differ only in the mode passed to
            // UserDataObserver.
            1 -> {
                // Loading is shown before the attach check, so it is set even when the save is
                // skipped.
                ViewUtils.setLoading(fragment,true)
                if (ViewUtils.isAttached(fragment,fragment)) observeLiveData(
                    fragment.viewModel.saveUserData(fragment.mUserCopy, Date()),
                    fragment.viewLifecycleOwner,
                    UserDataObserver(fragment, 0)
                )
            }

            else -> {
                ViewUtils.setLoading(fragment,true)
                if (ViewUtils.isAttached(fragment,fragment)) observeLiveData(
                    fragment.viewModel.saveUserData(fragment.mUserCopy, Date()),
                    fragment.viewLifecycleOwner,
                    UserDataObserver(fragment, 1)
                )
            }
        }
    }
}
