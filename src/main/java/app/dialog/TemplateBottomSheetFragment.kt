/*
 * Bottom-sheet dialog that shows the share-plan Compose screen for a card passed in its arguments,
 * and can turn the current meal or day into a template. onCreateView fills the lateinit binding.
 * onViewCreated then launches two observer jobs, pushes the card into
 * SharePlanViewModel.selectedState, sets the Compose content, and launches six listener jobs last.
 * Its view models are activity-scoped and passed to the screen through contentState, so
 * onDestroyView resets the share state they would otherwise keep. createTemplateIfNeeded reads the
 * selection and the current daily record, then either observes the template-creation LiveData or
 * closes the spinner and reports null.
 */
package app.dialog

import app.animation2.BottomSheetShowListener
import app.animation2.ProgressDialog
import app.binding.LayoutBinding
import app.dialogs2.SpinnerFragment
import app.helpers.AppHelpers
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.state.DaySelection
import app.state.MealSelection
import model.NamedSerializable
import app.sync.EventLogger
import livedata.LiveDataUtils
import mealutils.allMealItems
import app.util3.findViewByIdInChildren
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TemplateBottomSheetFragment : HiltPlanBottomSheetFragment() {

    /**
     * All four are resolved from the activity's ViewModelStore on first use, so other fragments of
     * that activity see the same instances and they survive this sheet.
     */
    private val planViewModel: PlannerViewModel by activityViewModels()
    private val mealViewModel: HomeViewModel by activityViewModels()
    private val templateViewModel: SharePlanViewModel by activityViewModels()
    val saveViewModel: ShareAsTemplateViewModel by activityViewModels()

    private lateinit var binding: LayoutBinding
    @JvmField var sheetHelper: EventLogger? = null
    /**
     * Read once, on first access in setupViews. requireArguments throws if the fragment was
     * created without arguments, and an absent key gives null.
     */
    private val cardState by lazy { requireArguments().getSerializable("cardState") }
    /**
     * Reads the screenshot flag lazily, and a missing key yields false.
     */
    @JvmField val dataArgs: Lazy<Boolean> = lazy { requireArguments().getBoolean("IS_FROM_SCREENSHOT") }
    /**
     * One SpinnerFragment is created on first use and then reused. Every dismiss path first checks
     * isAdded or isVisible.
     */
    internal val bottomSheet by lazy { SpinnerFragment() }
    /** The content's view models (ScreenContentLambda hands them to the share-plan screen). */
    @JvmField val contentState: Lazy<ComposeParams> = lazy {
        // Built on first access, which resolves the view models and inherited helpers together, so
        // it must not be touched before the fragment is attached to its activity.
        ComposeParams(
            fragment = this,
            menuSharedViewModel = mealViewModel,
            planViewModel = planViewModel,
            draletoUtilsRefactor = draletoUtilsRefactor,
            sharedPreferencesDraleto = sharedPreferences,
            draletoAnalyticsmanager = draletoAnalyticManager,
            shareViewModel = templateViewModel,
            shareAsTemplateViewModel = saveViewModel,
            bottomsheetManager = bottomSheetStateManager,
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateDialog, which passes theme on to the dialog.
        setStyle(STYLE_NORMAL, 2132084053)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stores the dialog in the inherited mBottomSheetDialog and attaches
        // BottomSheetShowListener kind 20.
        val bottomSheetDialog = ProgressDialog(requireContext(), theme, 3)
        mBottomSheetDialog = bottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this, 20))
        return bottomSheetDialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, ignoring the supplied inflater and container. A root that is
        // not a FrameLayout throws ClassCastException, and a missing secondary view throws with
        // its resource name.
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout, null, false)
        val rootView = headerView as FrameLayout
        val id = R.id.secondary
        val viewById = findViewByIdInChildren(headerView, id) as ComposeView? ?: throw NullPointerException("Missing required view with ID: ${headerView.resources.getResourceName(id)}")
        binding = LayoutBinding(rootView, viewById, 1)
        return rootView
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope dispatches on Dispatchers.Main.immediate, so the observer jobs start
        // running before setupViews sets selectedState and the content, and the listener jobs
        // start last.
        setupObservers()
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        // Each job gets its own launch so that one which suspends cannot hold up the rest. They
        // live in the fragment's lifecycleScope, not the view's, and are cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launch(block = TemplateFirstListenerJob(this, null))
        lifecycleScope.launch(block = TemplateSecondListenerJob(this, null))
        lifecycleScope.launch(block = TemplateThirdListenerJob(this, null))
        lifecycleScope.launch(block = TemplateFourthListenerJob(this, null))
        lifecycleScope.launch(block = TemplateFifthListenerJob(this, null))
        lifecycleScope.launch(block = TemplateSixthListenerJob(this, null))
    }

    override fun setupObservers() {
        lifecycleScope.launch(block = TemplateFirstObserverJob(this, null))
        lifecycleScope.launch(block = TemplateSecondObserverJob(this, null))
    }

    override fun setupViews() {
        // This is the first access of cardState. An argument that is not a NamedSerializable makes
        // the cast throw, while null leaves selectedState unchanged.
        System.out.println("card content ${cardState as NamedSerializable?}")
        (cardState as NamedSerializable?)?.let {
            templateViewModel.selectedState.value = it
        }
        (binding.secondary as ComposeView).setContent(
            composableLambdaInstance(
            1522619488,
            true,
            ScreenContentLambda(this, 1)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Closes a spinner that is still added or visible whenever the sheet resumes, so it is not
        // left showing.
        val bs = bottomSheet
        if (bs.isAdded || bs.isVisible) {
            bs.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped and outlives this view, so the URI, tag and loading
        // flag are cleared here. Without this, a reopened sheet would start with the previous
        // values.
        val plannerViewModel: SharePlanViewModel = templateViewModel
        plannerViewModel.uriState.value = null
        plannerViewModel.tagState.value = null
        plannerViewModel.loadingState.value = false
        // Resets the static tap-card flag so the next opening of the sheet starts with it false.
        EventLogger.sharePlanTapCardLogged = false
    }

    companion object {

        // Creates a template for the selected meal or day when it has content, otherwise closes the spinner and reports null.
        @JvmStatic
        fun createTemplateIfNeeded(fragment: TemplateBottomSheetFragment, onResult: (Any?) -> Unit) {
            // Any selection other than a meal or a day ends at once: the spinner is closed if it
            // is added or visible, and onResult gets null.
            if (fragment.templateViewModel.selection.value !is MealSelection &&
                fragment.templateViewModel.selection.value !is DaySelection
            ) {
                if (fragment.bottomSheet.isAdded || fragment.bottomSheet.isVisible) {
                    fragment.bottomSheet.dismiss()
                }
                onResult(null)
                return
            }
            // With no current daily record this closes the spinner and reports null.
            val dailyRecord = fragment.mPlanViewmodel.currentDailyRecord.value as DailyRecord? ?: run {
                if (fragment.bottomSheet.isAdded || fragment.bottomSheet.isVisible) {
                    fragment.bottomSheet.dismiss()
                }
                onResult(null)
                return
            }
            // type is "meal" only for a MealSelection and "day" otherwise, since the earlier check
            // leaves only these two kinds.
            val type = if (fragment.templateViewModel.selection.value is MealSelection) "meal" else "day"
            // The meal id is parsed from the selection's string id with toIntOrNull, so a
            // non-numeric id gives null and rules out the meal path.
            val mealId: Int? = if (fragment.templateViewModel.selection.value is MealSelection) {
                (fragment.templateViewModel.selection.value as NamedSerializable?)?.id?.toIntOrNull()
            } else {
                null
            }
            val meal = dailyRecord.mealProgress.meals.firstOrNull { it.id == mealId }
            // A meal template needs a meal whose id equals mealId and has items, and also some
            // meal whose mealTypeModel.id equals mealId. For example, selection id "12" passes
            // only if a meal with id 12 has items and a meal of type 12 exists. A day template
            // needs at least one item across all meals. A failed meal check falls through to the
            // day test and yields false.
            val shouldCreateTemplate = if (type == "meal" && mealId != null &&
                dailyRecord.mealProgress.meals.firstOrNull { it.mealTypeModel.id == mealId } != null &&
                meal != null && !meal.fetchMealItems().isNullOrEmpty()
            ) {
                true
            } else {
                type == "day" && allMealItems(dailyRecord.mealProgress.meals).isNotEmpty()
            }
            println("shouldCreateTemplate $shouldCreateTemplate")
            if (shouldCreateTemplate) {
                // The spinner stays up on this path. TemplateCreatedObserver receives the result
                // through LiveData bound to viewLifecycleOwner, which throws IllegalStateException
                // if no view exists, and onResult is handed to it instead of being called here.
                val data = fragment.saveViewModel.createTemplate(dailyRecord, type, mealId)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                LiveDataUtils.observe(
                    data,
                    viewLifecycleOwner,
                    TemplateCreatedObserver(fragment, mealId, type, onResult, 0)
                )
                return
            }
            // With nothing to turn into a template, the spinner is closed and onResult gets null.
            // Every path that sets no observer therefore reports exactly once.
            if (fragment.bottomSheet.isAdded || fragment.bottomSheet.isVisible) {
                fragment.bottomSheet.dismiss()
            }
            onResult(null)
        }
    }
}
