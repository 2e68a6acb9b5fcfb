/*
 * Shows a dialog that holds a centered circular progress indicator. onCreate sets the progress
 * dialog theme, and onCreateDialog builds a ProgressDialog with that theme. onCreateView binds the
 * layout's compose view after checking that it exists. onViewCreated then calls setupViews, which
 * sets the indicator content on that view. setupListeners and setupObservers do nothing here.
 */
package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.animation2.ProgressDialog
import app.binding.ComposeHostBinding
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgressDialogFragment : PlanComposeContentWithArgs(){

    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Public and set only in onCreateView; setupViews reads it with !!, so it must not run before
     * that.
     */
    var binding: ComposeHostBinding? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProgressDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style passed to setStyle in onCreate, because onCreate runs before the
        // dialog is created.
        return ProgressDialog(requireContext(), theme, 8)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_progress_dialog, null, false)

        // Throws with the resource name of composeProgressDialog if the layout lacks that view.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeProgressDialog)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeProgressDialog)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as FrameLayout
        binding = ComposeHostBinding(layout, composeView)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun setupListeners() {

    }
    override fun setupViews() {
        binding!!.composeView.setContent {

            ONuttyTheme {
                ProgressDialogContent()
            }
        }
    }

    override fun setupObservers() {
    }

    /**
     * The dialog's content: an indeterminate progress indicator in its middle, shown until the work
     * the dialog waits for dismisses it.
     */
    @Composable
    private fun ProgressDialogContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
