package app.ui.compose2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.compose.util.AppUtils
import app.planner2.observeLiveData
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * Validates the text entered in [input] and, depending on its length, either:
 * - shows an error when the text has 5 characters or fewer,
 * - opens a confirmation dialog directly when [skipPremiumCheck] is set or the user is not premium, or
 * - for premium users, disables [submitButton] and first observes the account data
 *   before continuing.
 */
class InputValidationClickListener(
    private val input: EditText,
    private val submitButton: Button,
    private val skipPremiumCheck: Boolean,
    private val user: User,
    private val params: ComposeParams,
    private val context: Context,
    private val callback: StateUpdater
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only text of 6 or more characters passes. For example, "abcde" (5 characters) shows the
        // empty-input error instead.
        if (input.text.length > 5) {
            // The button is disabled and dimmed before either path, so a second tap is not
            // dispatched. Nothing in this listener enables it again.
            submitButton.isEnabled = false
            submitButton.alpha = 0.5f

            if (skipPremiumCheck || !user.isPremium) {
                showConfirmDialog(params, context, input.text.toString(), submitButton)
                return
            }

            // Premium users without the skip flag continue in ResponseObserver mode 0 once account
            // data is emitted. This observation is bound to the fragment's view lifecycle.
            AppUtils.observeLiveData(
                params.accountViewModel!!.getAccountDataBlock(),
                params.fragment!!.viewLifecycleOwner,
                ResponseObserver(params, context, input, submitButton, callback, 0)
            )
        } else {
            params.fragment!!.showMessage(params.fragment!!.getString(R.string.strecene_error_empty))
        }
    }
}
