/*
 * Shows the OnboardingScreen content in an inset bottom sheet styled by ThemedSheetDialogTheme.
 * onCreate sets the style, and onCreateDialog builds the dialog with that theme. onCreateView
 * binds the compose view from the home metrics layout, and onViewCreated calls setupViews to set
 * the themed content.
 */
package app.dialogs2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.binding.ComposeBinding
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemedSheetFragment : OwnerFragmentState() {

    /**
     * Set only in onCreateView; the !! in setupViews depends on that.
     */
    private var binding: ComposeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.ThemedSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return InsetBottomSheetDialog(this, requireContext(), theme, 17)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_home_metrics, null, false)

        // If composeHomeMetrics is missing, this throws with its resource name instead of
        // returning a layout with no compose host.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeHomeMetrics)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeHomeMetrics)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as FrameLayout
        binding = ComposeBinding(layout, composeView)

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
                OnboardingScreen()
            }

        }
    }

    override fun setupObservers() {
    }
}
