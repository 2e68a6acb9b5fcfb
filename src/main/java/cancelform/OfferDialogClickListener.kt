package cancelform

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ExclusiveOfferFragment

/**
 * Clicks of the exclusive offer's contact dialog. Kind 0 is the dialog's message: the store could
 * not finish the change of plan, so it opens the Play Store's subscriptions page, where the user
 * manages the subscription. Without an app to open it the user gets a message instead.
 */
class OfferDialogClickListener(
    private val fragment: ExclusiveOfferFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS_URL)))
            } catch (e: ActivityNotFoundException) {
                fragment.showMessage(fragment.getString(R.string.there_is_no_browser_app_to_open_this_link))
            }
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }

    companion object {
        /** The Play Store's page of the user's subscriptions. */
        const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    }
}
