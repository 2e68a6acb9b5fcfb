package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.R

/**
 * Tells a premium user that the plan moves to the synced (real-time) version. The plan shows it
 * while the REQUIRE_MIGRATION_REALTIME preference is true (its default); once the user accepted
 * it, the preference is false and it is not shown again.
 */
class RealTimeMigrationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.updating_in_sync_mode)
            .setPositiveButton(R.string.accept) { _, _ ->
                AppPreferences(requireContext()).prefs.edit().putBoolean("REQUIRE_MIGRATION_REALTIME", false).apply()
                dismiss()
            }
            .create()
}
