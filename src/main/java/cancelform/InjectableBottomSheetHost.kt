package cancelform

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ShowBenefitsLostFragment

/**
 * Clicks of the benefits-lost step of the cancellation: 0 (the header) and 1 (keep the
 * subscription) leave the step (as back does); 2 (go on cancelling) opens the store's subscriptions page, where
 * the renewal is stopped (nothing changes in the app until the store reports it).
 */
class InjectableBottomSheetHost(
    private val fragment: ShowBenefitsLostFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            2 -> {
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.showMessage(fragment.getString(R.string.there_is_no_browser_app_to_open_this_link))
                }
            }
            else -> throw IllegalArgumentException("InjectableBottomSheetHost kind $kind")
        }
    }
}
