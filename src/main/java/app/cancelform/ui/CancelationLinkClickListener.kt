/*
 * Handles clicks on the cancellation link screen, with the action code choosing the step. Codes 0
 * and unknown codes go back; code 1 opens the external cancellation form in a browser, picked by
 * user language; code 2 submits the cancellation and moves to the paywall.
 */
package app.cancelform.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.livedata.observeLiveData
import app.ui.actions2.showMessage
import app.util4.getFragmentStore
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelationFormLinkFragment

class CancelationLinkClickListener(
    private val fragment: CancelationFormLinkFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.getFragmentStore().popBackStack()
            }
            1 -> {
                try {
                    // Only the language value "ES" picks the Spanish form; any other value,
                    // including a null view model, opens the English one.
                    val url = if (fragment.mUserViewModel?.language == "ES") {
                        "https://cancel-form-es.example/"
                    } else {
                        "https://cancel-form-en.example/"
                    }
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // If no app can view the URL, the launch throws, and a message is shown
                    // instead.
                    fragment.showMessage(fragment.getString(R.string.there_is_no_browser_app_to_open_this_link))
                }
            }
            2 -> {
                val answer = fragment.answerState.value
                val comentary = fragment.commentState.value
                println("asnwer $answer")

                // The request is observed with an empty callback tied to the view lifecycle; the
                // paywall launch and finish run right after this call, not inside the callback.
                fragment.accountViewModel.cancelSubscription(answer, comentary)
                    .observeLiveData(fragment.viewLifecycleOwner) { }

                val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                intent.putExtra("SHOW_SUBSCRIPTION_EXPIRED", true)
                intent.putExtra("ARGS_SOURCE", "CANCEL")
                fragment.startActivity(intent)
                // Finishing the hosting activity leaves the paywall in its place.
                fragment.activity?.finish()
            }
            else -> {
                fragment.getFragmentStore().popBackStack()
            }
        }
    }
}
