package app.ui.compose2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment

/**
 * A mail to the app's support with [user]'s id in the subject, in the device's mail app; false when
 * no app can write it.
 */
fun openSupportMail(context: Context, user: User): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + user.userID)
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/**
 * The support button of the dialog the switch-to-yearly offer shows when the subscription could not
 * be refreshed (ScreenObserver kind 8): a mail to support with [user]'s id (as the account screen's
 * help row writes it); without a mail app the screen says so.
 */
fun PayWallSwitchOneYearCancellingFragment.dismissWithConfirm(user: User, fragment: Fragment) {
    if (!openSupportMail(fragment.requireContext(), user)) {
        ViewUtils.showMessage(fragment, fragment.getString(R.string.common_google_play_services_unknown_issue))
    }
}
