/*
 * Shows a bottom-sheet dialog whose whole content is a Compose view. onCreate picks the dialog
 * style, onCreateDialog builds the sheet with that theme, and onCreateView inflates the binding
 * and keeps it. onViewCreated then fills its compose view, so the binding must already exist
 * before the content is set.
 */
package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import app.binding.ComposeBinding
import checkin.InsetBottomSheetDialog
import app.ui.compose.ComposeContentLambda2
import com.dalrivo.technologies.Draleto.R

class FeedbackBottomSheet : BaseBottomSheetFragment() {

    var binding: ComposeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built, because onCreateDialog reads the
        // resulting theme.
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = InsetBottomSheetDialog(this, requireContext(), theme, 18)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeBinding.inflate(LayoutInflater.from(requireContext()), null, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.composeView.setContent { ComposeContentLambda2(this, 24).invoke(currentComposer, 0) }
    }

    override fun setupViews() { }

    override fun setupObservers() { }

    override fun setupListeners() { }
}
