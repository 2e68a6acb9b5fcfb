/*
 * Shows the plan screen as Compose content inside an inset bottom sheet. onCreate sets the dialog
 * style and onCreateDialog builds the dialog, stores it and adds a show listener. onCreateView
 * binds the compose view after checking for it and for the root layout. onViewCreated then either
 * starts the splash screen when no user view model is available, or sets up the views and collects
 * dismiss events. The compose parameters come from the host activity, which must implement
 * ComposeParams.
 */
package app.dialogs2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.ComposeBinding
import app.dispatch5.DispatchAdapter
import app.onboarding2.OnBoardingViewModel
import app.ui.callbacks5.ResultCollector
import bottomsheets.SheetShowListener
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlanBottomSheetFragment : PlanComposeContent() {

    private var binding: ComposeBinding? = null
    private val onboardingViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Cast on first access, so a host activity that is not ComposeParams fails with a
     * ClassCastException at that point, not when the fragment is attached.
     */
    private val composeParams: ComposeParams by lazy { requireActivity() as ComposeParams }

    /** The host's compose parameters as a Lazy, under the name the sheet's compiled content reads them by. */
    val paramsLazy: Lazy<ComposeParams> = lazy { composeParams }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InsetBottomSheetDialog(this, requireContext(), theme, 19)
        // Stored in mBottomSheetDialog so the dialog can be reached after it is created.
        mBottomSheetDialog = dialog
        dialog.setOnShowListener(SheetShowListener(this, 4))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_plan_bottom_sheet, null, false)

        // Id of the first required view that could not be found
        var missingId = R.id.composeView
        // If composeView is missing, missingId stays R.id.composeView; if only rootLayout is
        // missing, it becomes R.id.rootLayout. rootLayout is checked for presence but not kept.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        if (composeView != null) {
            missingId = R.id.rootLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootLayout) != null) {
                val layout = view as FrameLayout
                binding = ComposeBinding(layout, composeView)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        

        val user = getMUserViewModel()
        // With no user, the splash activity is started and setup stops, so no content is set and
        // no dismiss events are collected; this code does not dismiss the sheet.
        if (user == null){
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }

        // setupViews runs before setupObservers; setupListeners is not called.
        setupViews()
        setupObservers()
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        // Collection runs in the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            mPlanViewmodel.dismissEvent.collect(ResultCollector(this@PlanBottomSheetFragment, 5))
        }
    }

    override fun setupViews() {
                
        binding!!.composeView.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, DispatchAdapter(19))
        }

        // Skipped when the host has no plan view model. Otherwise streaks gets the user view
        // model, and its !! relies on the null check in onViewCreated.
        composeParams.planViewModel?.let {
            it.streaks(getMUserViewModel()!!)
        }

        binding!!.composeView.setContent {
            ONuttyTheme {
                PlanBottomSheetFragmentContent()
            }
        }
    }

}
