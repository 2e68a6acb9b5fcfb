/*
 * Shows the meal-suggestion screen as a Compose bottom-sheet dialog. The screen is built from the
 * activity's shared view models and from the arguments that newInstance stores. Callers create the
 * sheet through newInstance, which packs the regular items and two flags into the arguments
 * bundle. The lazy fields read them back the first time they are accessed. onCreateDialog builds
 * the themed sheet dialog and onCreateView inflates the Compose host. onViewCreated then starts
 * the content and the state observer, each in its own coroutine on the fragment's lifecycleScope.
 * Every view model here comes from activityViewModels, so the sheet shares those instances with
 * the activity's other screens.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.binding.ComposeBinding
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MealSuggestionBottomSheet : InjectableBottomSheet() {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: ComposeBinding
    private val databaseViewModel: DatabaseViewModel by activityViewModels()
    private val mealSuggestionViewModel: RechangeViewModel by activityViewModels()

    /** The suggestions view model, as ObserveStateBlock reads it (the same activity instance). */
    val suggestionViewModel: Lazy<RechangeViewModel> = lazy { mealSuggestionViewModel }
    private val plannerViewModel: PlannerViewModel by activityViewModels()
    private val circularCalendarViewModel: PlanCalendarViewModel by activityViewModels()
    private val mealsProgessViewModel: HomeViewModel by activityViewModels()

    /** The sheet's view models as its screen-parameter builder (ArgumentsProvider) reads them: the same activity instances. */
    val mealViewModel: Lazy<HomeViewModel> = lazy { mealsProgessViewModel }
    val planViewModel: Lazy<DatabaseViewModel> = lazy { databaseViewModel }
    val bookmarkViewModel: Lazy<PlannerViewModel> = lazy { plannerViewModel }
    val profileViewModel: Lazy<PlanCalendarViewModel> = lazy { circularCalendarViewModel }


    var behavior: BottomSheetBehavior<*>? = null

    /** The regular items the sheet adds to a meal (ARGS_REGULAR_ITEM_LIST). */
    @Suppress("UNCHECKED_CAST")
    val listLazy: Lazy<ArrayList<Any?>> = lazy {
        // A missing bundle or a missing key gives an empty list. The cast relies on the stored
        // value being an ArrayList, and newInstance always stores one.
        arguments?.getSerializable("ARGS_REGULAR_ITEM_LIST") as ArrayList<Any?>? ?: ArrayList()
    }

    /** Whether the sheet was opened from a recipe rechange (ARGS_IS_FROM_RECIPE_RECHANGE). */
    val stateLazy: Lazy<Boolean> = lazy { arguments?.getBoolean("ARGS_IS_FROM_RECIPE_RECHANGE", false) ?: false }

    /** The sheet's screen parameters: this sheet and the activity's view models it uses. */
    val startupLazy: Lazy<ComposeParams> = lazy {
        // Built once, on first read. It uses the same activity-scoped instances that the delegated
        // fields return, under the parameter names given here.
        ComposeParams(
            fragment = this,
            menuSharedViewModel = mealsProgessViewModel,
            planViewModel = plannerViewModel,
            databaseViewModel = databaseViewModel,
            rechangeViewModel = mealSuggestionViewModel,
            mealPlanBuilderViewModel = circularCalendarViewModel,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it sits in onCreate, which runs
        // before onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the style set in onCreate. The dialog is also kept in mBottomSheetDialog before
        // it is returned.
        return SheetDialog(this, requireContext(), theme, 3).also { 
            mBottomSheetDialog = it
            it.setOnShowListener(BottomSheetShowListener(this, 4))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the container argument is not used.
        binding = ComposeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers. Each call launches its own coroutine, so the content
        // block and the observer block run side by side.
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        lifecycleScope.launch {
            // The block is built with this sheet and then invoked inside the coroutine.
            ComposeContentBlock(this@MealSuggestionBottomSheet)()
        }

    }

    override fun setupObservers() {
        lifecycleScope.launch {
            ObserveStateBlock(this@MealSuggestionBottomSheet)()
        }
    }

    /**
     * No listeners are attached, and onViewCreated does not call this method.
     */
    override fun setupListeners() {}

    companion object {
        /**
         * The sheet for adding [regularItems] to a meal, with the arguments the sheet's callers
         * give it: whether it was opened from a recipe rechange and from the plan screen.
         */
        fun newInstance(
            regularItems: List<Any?>,
            isFromRecipeRechange: Boolean,
            isFromPlanFragment: Boolean,
        ): MealSuggestionBottomSheet =
            MealSuggestionBottomSheet().apply {
                // These keys must match the ones that listLazy and stateLazy read. Copying the
                // items into an ArrayList gives the bundle a Serializable value.
                arguments = Bundle().apply {
                    putSerializable("ARGS_REGULAR_ITEM_LIST", ArrayList(regularItems))
                    putBoolean("ARGS_IS_FROM_RECIPE_RECHANGE", isFromRecipeRechange)
                    putBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", isFromPlanFragment)
                }
            }
    }


}
