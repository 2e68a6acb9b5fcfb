package app.categories

import android.app.Dialog
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/**
 * The answer to a message sent from the profile's message box (SwitchingClickListener kind 8): as
 * the member profile's (TeamsMemberProfileFragment.handleMessageResponse), a sent message is
 * confirmed and closes [dialog]; a failure is told and leaves it open.
 */
fun adapterItemProfile(response: Response<*>, fragment: ProfileFragment, dialog: Dialog) {
    if (response is Response.Success<*>) {
        ViewUtils.showMessage(fragment, fragment.getString(2132019643))
        dialog.dismiss()
    } else {
        ViewUtils.showMessage(fragment, fragment.getString(R.string.snackbar_Unknown_error_alert))
    }
}
