package dialogs

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * Asks the user to turn notifications on (the plan list's notification banner opens it while the
 * permission is missing): the app can't ask the system again, so its button opens the app's
 * notification settings and closes the dialog.
 */
class NotificationPermissionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = ViewUtils.dpToPx(16)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.notifications_permission_off) })
            addView(Button(context).apply {
                setText(R.string.notifications_permission_button)
                setOnClickListener {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    dismiss()
                }
            })
        }
    }
}
