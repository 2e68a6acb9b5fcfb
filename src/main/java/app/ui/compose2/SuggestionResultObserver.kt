package app.ui.compose2

import android.content.Context
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The answer to a sent suggestion (LambdaDispatcher 0, kind 0): the send button is enabled again;
 * once sent the screen closes, else an error snackbar is shown and the text stays for a retry.
 */
class SuggestionResultObserver(
    private val context: Context,
    private val composeParams: ComposeParams,
    private val button: Button,
    @Suppress("unused") private val kind: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        button.isEnabled = true
        val fragment = composeParams.fragment ?: return
        if (value) {
            fragment.findNavController().popBackStack()
        } else {
            ViewUtils.showSnackbar(fragment, fragment.requireView(), context.getString(R.string.an_error_occurred_try_again))
        }
    }
}
