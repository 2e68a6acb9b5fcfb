/*
 * Shows the geass layout as a bottom sheet, checking the same eleven child views as the coach
 * sheet and keeping six of them in a FeatureSheetBinding. onCreateDialog pairs the
 * InsetBottomSheetDialog with a kind 0 SheetShowListener, which casts its owner to this class,
 * expands the sheet and locks dragging. onViewCreated installs the insets listener and then calls
 * setupViews and setupListeners; setupListeners needs the binding built in onCreateView. Tapping
 * btnNo updates the activity-scoped view model and the preferences, posts a fragment result, logs
 * a click and dismisses.
 */
package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.animation2.ContentViewModel
import app.compose.util.AppUtils
import app.ui.compose3.ComposeSupport
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import dispatch2.CallbackDispatcher
import androidx.viewbinding.ViewBindings
import java.util.Date
import bottomsheets.FeatureSheetBinding as CategoriesBinding
import android.app.Dialog

class GeassBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Resolved from the host activity's ViewModelStore, factory and creation extras, so the
     * instance is shared with the activity and with any other fragment scoped to it.
     */
    private val viewModel: ContentViewModel by AppUtils.viewModelLazy(this, ContentViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
    /**
     * Set at construction, so the durations logged below count from object creation, not from the
     * moment the dialog shows.
     */
    val openedAt: Long = System.currentTimeMillis()
    var binding: CategoriesBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialog)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = InsetBottomSheetDialog(this, requireContext(), theme, 10)
        mBottomSheetDialog = view
        // Kind 0 is the branch that requires this owner type; any other owner passed with kind 0
        // would throw ClassCastException on show.
        view.setOnShowListener(SheetShowListener(this, 0))
        return view
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.geass, null, false)


        // Buscar los mismos IDs que contiene check_your_email.xml
        val missingId = run {
            // As in the coach sheet, the first missing view ends the block with its id; only six
            // of the eleven views are kept.
            if (ViewBindings.findChildViewById(view, R.id.btnLater) as AppCompatButton? == null) return@run R.id.btnLater
            val btnNo = ViewBindings.findChildViewById(view, R.id.btnNo) as AppCompatButton? ?: return@run R.id.btnNo
            if (ViewBindings.findChildViewById(view, R.id.clHeader) as ConstraintLayout? == null) return@run R.id.clHeader
            val ivHeaderIcon = ViewBindings.findChildViewById(view, R.id.ivHeaderIcon) as ImageView? ?: return@run R.id.ivHeaderIcon
            if (ViewBindings.findChildViewById(view, R.id.txtDescription1) as TextView? == null) return@run R.id.txtDescription1
            if (ViewBindings.findChildViewById(view, R.id.txtDescription2) as TextView? == null) return@run R.id.txtDescription2
            val handleBar = ViewBindings.findChildViewById<View>(view, R.id.handleBar) ?: return@run R.id.handleBar
            val viewTop = ViewBindings.findChildViewById<View>(view, R.id.viewTop) ?: return@run R.id.viewTop
            val viewBottom = ViewBindings.findChildViewById<View>(view, R.id.viewBottom) ?: return@run R.id.viewBottom
            if (ViewBindings.findChildViewById(view, R.id.btnClose) as ImageView? == null) return@run R.id.btnClose
            if (ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView? == null) return@run R.id.txtTitle

            // The layout root must be a CoordinatorLayout or this cast throws ClassCastException.
            binding = CategoriesBinding(
                view as CoordinatorLayout,
                btnNo,
                ivHeaderIcon,
                handleBar,
                viewTop,
                viewBottom
            )
            // Leaves onCreateView directly, so the throw below runs only when a lookup failed.
            return view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to the root view before setupViews runs, without going through the binding.
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            CallbackDispatcher(this, 18)
        )
        setupViews()
        setupListeners()
    }


    override fun setupViews() {

        // Logged under draletoGeass each time the view is created.
        draletoAnalyticManager.trackOpen("draletoGeass")
    }


    override fun setupListeners() {

        binding!!.ivHeaderIcon.setOnClickListener {
            // Whole seconds since construction, truncated; 2,999 ms counts as 2.
            val elapsed = (Date().time - openedAt) / 1000
            draletoAnalyticManager.trackDismiss(elapsed.toInt(), "draletoGeass")
            dismiss()

        }

        binding!!.btnNo.setOnClickListener {
            // Runs before the preference write and the fragment result, all while the fragment is
            // still attached and before dismiss.
            ContentViewModel.handle(viewModel, false, 6)

            // Writes "scanner" through the sharedPreferences wrapper this class inherits.
            sharedPreferences.setLastActionDatabase("scanner")
            val bundle = Bundle()
            bundle.putBoolean("openLogBottomItem", true)
            // The bundle carries openLogBottomItem = true under the key ARGS_NEW_FEATURE_TRY_NOW
            // and is posted before dismiss.
            ComposeSupport.setFragmentResult(bundle, this, "ARGS_NEW_FEATURE_TRY_NOW")

            val elapsed = (Date().time - openedAt) / 1000
            draletoAnalyticManager.trackClick(elapsed.toInt(), "draletoGeass")
            dismiss()

        }
    }

    override fun setupObservers() {


    }


}
