package app.helpers2

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.R

/**
 * Tells a guest (a user without an account, AppPreferences.isGuestMode) that the option they chose
 * needs an account; nothing happens while the fragment is not attached.
 */
fun Fragment.showGuestModeDialog() {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(R.string.planner_guest_mode_message)
        .setPositiveButton(R.string.ok, null)
        .show()
}
