/*
 * Handles clicks for CheckYourEmailVerificationFragment by caseIndex: case 0 starts the email
 * verification request, case 1 calls startVerificationCheck, and any other value navigates back
 * through the fragment store.
 */
package branelio

import android.view.View
import androidx.lifecycle.liveData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment
import app.dialogs2.SpinnerFragment
import app.common.AppUtils
import navigation.NavigationUtils
import app.ui.actions2.ViewUtils as ActionDispatcher
import viewmodels.EmailVerificationBlock

class ViewClickHandler(private val fragment: CheckYourEmailVerificationFragment, private val caseIndex: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (caseIndex) {
            0 -> {
                val b = fragment.binding!!
                ActionDispatcher.setVisible(b.contentLayout, false)
                ActionDispatcher.showLoading(fragment, true)
                // A spinner is created only when none is held, so repeated clicks reuse the
                // existing dialog until an observer clears the field.
                if (fragment.loadingDialog == null) {
                    val j = SpinnerFragment.NO_FLAGS
                    val dialog = com.bumptech.glide.d_2.e0()
                    fragment.loadingDialog = dialog
                    val c = fragment.childFragmentManager
                    dialog.show(c, "")
                }
                val x = fragment.getViewModel()
                // email!! and password!! throw if either is null. The liveData builder runs the
                // block once the LiveData gains an active observer, and its values reach
                // FragmentResultObserver case 2 through the view lifecycle owner.
                val y = liveData(x.coroutineContext, block = EmailVerificationBlock(x, fragment.getViewModel().email!!, fragment.getViewModel().password!!))
                val lo = fragment.viewLifecycleOwner
                AppUtils.observeLiveData(y, lo, FragmentResultObserver(fragment, 2))
            }
            1 -> fragment.startVerificationCheck()
            else -> NavigationUtils.getFragmentStore(fragment).navigateBack()
        }
    }
}
