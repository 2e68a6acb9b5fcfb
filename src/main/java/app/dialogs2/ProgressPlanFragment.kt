package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.planner2.PlannerViewModel
import app.planner2.UiCallback
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import observers.ObserverAdapter
import app.pushnotification.sheet.HomeViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs2.ActivityProgressPlanBinding as ActivityBinding
@AndroidEntryPoint
class ProgressPlanFragment : ChartOverlay() {

    internal val viewModel: HomeViewModel by activityViewModels()
    private val planViewModel: PlannerViewModel by activityViewModels()

    /**
     * Public so ProgressDismissAction can update these views before dismissing.
     */
    var binding: ActivityBinding? = null

    companion object{
        const val DEFAULT_STATE = 0
    }

    /**
     * Called from ProgressDismissAction and ProgressFinishAction once progress finishes; each
     * triggers the four refreshes on the activity-scoped PlannerViewModel.
     */
    fun refreshPlanData() {
        planViewModel.refreshPlan()
        planViewModel.refreshMeals()
        planViewModel.refreshSummary()
        planViewModel.refreshProgress()
    }

    /**
     * Tells the plan the upload is complete (UiCallback kind 16's clean finish, which then
     * dismisses): the plan's data is refreshed as at the end of the upload ([refreshPlanData]).
     */
    fun notifyCompleted() {
        refreshPlanData()
    }

    /**
     * Shows a progress answer of the upload retried from the failed-days alert (UiActionTask kind
     * 7) as the upload's own answers are shown (UiCallback kind 15).
     */
    fun updateProgressUI(response: Response<*>) {
        UiCallback(this, kind = 15).invoke(response)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.activity_progress_plan, container, false)

        // Id of the first required view that could not be found
        var missingId = R.id.contentLayout
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout) != null) {
            missingId = R.id.percentText
            val percentText = ViewBindings.findChildViewById<TextView>(view, R.id.percentText)
            if (percentText != null) {
                missingId = R.id.titleText
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleText)
                if (titleText != null) {
                    missingId = R.id.animationView
                    val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView)
                    if (animationView != null) {
                        binding = ActivityBinding(view as FrameLayout, percentText, titleText, animationView)
                        // Requested here because window features must be set before content is
                        // added, and onCreateView runs before the view is placed in the dialog.
                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog?.window?.let { a_2.o(0, it) }
                        // Back press and outside touches no longer close the dialog, so it stays
                        // open until dismiss() is called.
                        dialog?.setCancelable(false)
                        return binding!!.root
                    }
                }
            }
        }
        // missingId names the first required view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per view, not on every onStart, so a return to the foreground
        // does not restart startProgressLoadTask or register another observer.
        setupViews()
        setupObservers()

    }

    override fun setupListeners() {

    }
    override fun setupViews() {

        binding!!.run{
            titleText.text = getString(R.string.state_preparing_info)
        }

        viewModel.startProgressLoadTask()
    }
    override fun setupObservers() {

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.purchaseState.observe(viewLifecycleOwner, ObserverAdapter(UiCallback(this, kind = 15), 12))
    }

}
