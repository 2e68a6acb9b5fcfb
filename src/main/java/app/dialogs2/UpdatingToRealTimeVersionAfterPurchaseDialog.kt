package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dalrivo.technologies.Draleto.R

/**
 * Tells the user, right after a purchase, that the plan is being updated to the synced (real-time)
 * version (the plan shows it once when its update-after-purchase flag is set); the button closes it.
 */
class UpdatingToRealTimeVersionAfterPurchaseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.updating_in_sync_mode)
            .setPositiveButton(R.string.ok) { _, _ -> dismiss() }
            .create()

    companion object {
        @JvmStatic
        fun newInstance(): UpdatingToRealTimeVersionAfterPurchaseDialog =
            UpdatingToRealTimeVersionAfterPurchaseDialog().apply { arguments = Bundle() }
    }
}
