/*
 * Hosts a Compose bottom sheet. onCreateView inflates the sheet layout, checks that it holds the
 * compose view and wraps both in a binding. onViewCreated then sets the themed BottomSheet content
 * on that view. The binding is filled only in onCreateView, so anything that reads it must run
 * after that call. The sheet's behavior is read from the dialog again on each access instead of
 * being stored.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBindings
import app.binding.ComposeBinding
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.HiltBottomSheetFragment

@AndroidEntryPoint
class ComposeFragment: HiltBottomSheetFragment(){

    /**
     * Set in onCreateView and null before it; the !! in onViewCreated depends on that order.
     */
    private var binding: ComposeBinding? = null

    /** True while the discard confirmation is open, so a second one isn't stacked over it. */
    var isDialogShown = false

    /** The sheet's behavior, once its dialog exists; null before. */
    val bottomSheetBehavior: BottomSheetBehavior<*>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    /** The parameters the sheet's meal screen draws (ScreenActionLambda); null until given. */
    @JvmField
    val cardState: androidx.compose.runtime.MutableState<com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams?> =
        androidx.compose.runtime.mutableStateOf(null)

    /** The sheet's state, kept across configuration changes. */
    fun stateViewModel(): ComposeSheetStateViewModel = ViewModelProvider(this)[ComposeSheetStateViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, so the root is returned as-is; the
        // layout's root must be a FrameLayout for the cast below to succeed.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_compose_bottom_sheet, null, false)
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        // Fails at once with the id's resource name rather than returning a layout without its
        // compose host.
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as FrameLayout
        binding = ComposeBinding(layout, composeView)
        return layout

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the binding set in onCreateView; the content is set directly here, not through
        // setupViews.
        binding!!.composeView.setContent {
            ONuttyTheme {
                BottomSheet()
            }
        }

    }
    override fun setupListeners() {

    }
    override fun setupViews() {

    }
    override fun setupObservers() {

    }
}
