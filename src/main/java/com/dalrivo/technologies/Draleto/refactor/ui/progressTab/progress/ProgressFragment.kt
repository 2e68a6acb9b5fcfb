/*
 * Shows the progress tab in Compose and, once its view exists, opens whatever the openView
 * argument asks for. onViewCreated saves the window's soft-input mode, switches it to adjust-pan
 * and, when core data is available, calls setupViews. setupViews sets the compose content and then
 * handles openView, which is cleared after use. onDestroyView puts the saved soft-input mode back.
 * The view models are activity-scoped and shared with the activity's other screens.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressItemLambda
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.insertMeasure
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import app.plan.actions.ConfigurationPlanViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProgressFragmentBinding
import app.exercises.PlanExerciseViewModel
import priveria.coroutines.PriveRiaViewModel
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import app.progress.ProgressTrackerViewModel
import app.locale.PlanTab
import app.time.nowMillis
import checkin.CheckInBottomSheet
import im.crisp.client.ChatActivity

@AndroidEntryPoint
class ProgressFragment : BaseFragment() {

    private val progressViewModel: ProgressTrackerViewModel by activityViewModels()

    private val sharedViewModel: CheckInViewModel by activityViewModels()
    private val progressTabViewModel: PlannerViewModel by activityViewModels()
    private val profileViewModel: ConfigurationPlanViewModel by activityViewModels()
    /**
     * Same class as sharedViewModel and also activity-scoped, so both names refer to the one
     * instance.
     */
    private val dayViewModel: CheckInViewModel by activityViewModels()
    private val planViewModel: PlanExerciseViewModel by activityViewModels()
    private val priveRiaViewModel: PriveRiaViewModel by activityViewModels()

    private var binding: ProgressFragmentBinding? = null
    /**
     * Created on first access, which needs the fragment attached for requireContext.
     */
    private val adapter: ProgressAdapter by lazy {
        ProgressAdapter(
            context = requireContext()
        )
    }

    private var savedSoftInputMode: Int? = null // Nullable por si falla

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Restores the mode saved in onViewCreated; if none was read, the window keeps adjust-pan.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        savedSoftInputMode?.let { originalMode ->
            activity?.window?.setSoftInputMode(originalMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the change below; otherwise the saved value would already be adjust-pan and
        // the original mode could not be restored.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Without core data no content is set, and openView stays pending in the arguments.
        if (isCoreDataAvailableToInit()) {
            setupViews()
        }
    }

    override fun setupObservers() {
        sharedViewModel.dialogLiveData.observe(viewLifecycleOwner) { }
    }

    override fun setupViews() {
        binding!!.composeView.setContent {
            ProgressItemLambda(progressViewModel, {}, 0, 1).invoke(currentComposer, 0)
        }
        // Called each time the view is built with core data; the argument reset below keeps one
        // request from firing twice.
        openRequestedView()

    }

    /**
     * Opens what the plan's open view asked the progress tab for (the "openView" argument,
     * PlanFragment2.handleOpenView), as the coach's actions open the same screens: the check-in sheet
     * with the part it names, the check-in list in the mode it names, the help chat.
     */
    private fun openRequestedView() {
        // A missing bundle or entry counts as "", meaning nothing was requested.
        val openView = arguments?.getString("openView", "") ?: ""
        if (openView != "") {
            when (openView) {
                // Both sheet ids open the same sheet; passing openView as from tells it which one
                // was asked for.
                PlanTab.CHECKIN_BOTTOMSHEET.viewId(), PlanTab.CHECKIN_BOTTOMSHEET_BODY_MEASURE_OPEN.viewId() ->
                    CheckInBottomSheet.newInstance(fromTabs = true, fromWidget = false, date = nowMillis(), from = openView)
                        .show(parentFragmentManager, "CheckInBottomSheet")
                // The check-ins' image mode is the tab's photo gallery sheet (PackagePhotosSheet): photos by month, compared in pairs.
                PlanTab.CHECKINS_IMAGE_MODE.viewId() -> progressViewModel.openPhotoSheet()
                // All list and compare ids launch CheckInsActivity in list mode, forwarding the id
                // as its own openView extra.
                PlanTab.CHECKINS_LIST_MODE.viewId(), PlanTab.CHECKINS_COMPARE_SELECT.viewId(),
                PlanTab.CHECKINS_COMPARE_VERTICAL.viewId(), PlanTab.CHECKINS_COMPARE_HORIZONTAL.viewId(), PlanTab.CHECKINS_COMPARE_DIAGONAL.viewId() ->
                    startActivity(Intent(requireContext(), CheckInsActivity::class.java).apply {
                        putExtra("CHECKINS_VIEWMODE", "VIEW_LIST_MODE")
                        putExtra("openView", openView)
                    })
                PlanTab.HELP_CENTER_CRISP.viewId() -> startActivity(Intent(requireContext(), ChatActivity::class.java))
                // The body measures open as a body-measure widget's empty state opens them: today's check-in on its measures.
                PlanTab.BODY_MEASURE_RECORD.viewId() ->
                    com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetEmptyStateClickHandler(progressViewModel, kotlin.jvm.internal.Ref.ObjectRef())
                        .insertMeasure()
            }
            // Arguments survive view recreation, so clearing the entry stops a return to this tab
            // from reopening the same view.
            arguments?.putString("openView", "")
        }
    }

    override fun setupListeners() {

    }

}
