/*
 * Runs the calorie-counting tutorial screen: it inflates and binds its layout by hand, fills a
 * PlanAdapter with rows built from the planner's current daily record, and opens a bottom sheet
 * that depends on the type of the meal item tapped. Record data comes from PlannerViewModel, and
 * every change on mergedRecordLive sends foodList and the latest record back into the adapter. The
 * setup overrides and onViewCreated read binding with !!, so they only work between onCreateView
 * and onDestroyView. setupViews also needs a daily record to be present when it runs. Most
 * ActionListener callbacks here are left empty.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import app.plan.ui.PlanAdapter
import app.plan.ui.PlanItemTouchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import app.draleto.callbacks.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.SavePlanContinuation
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import app.database.DatabaseViewModel
import databinding.CountCaloriesTutorialBinding
import app.draleto.callbacks.CallbackDispatcher
import extensions.applyVibration
import app.ui.actions2.deepCopy
import utils.setOnSingleClickListener as setDelayedClickListener
import food.createInsertOrUpdateFoodBottomSheet
import app.ui.callbacks.CountCaloriesActionHandler
import app.ui.callbacks.CountCaloriesFlagProvider
import fragments.CountCaloriesObserverBlock
import fragments.CountCaloriesStateBlock
import app.ui.callbacks.PlanItemTouchCallback as CountCaloriesSwipeHandler
import fragments.InjectableBottomSheetHost
import geass.newGeassSheet
import java.util.Date
import kotlinx.coroutines.launch
import app.binding.LayoutBinding
import app.observers.LiveDataObserver
import listeners.ActionListener
import logitem.newLogItemSheet
import plan.ui.models.CopyMealData
import plan.ui.models.PlanItemList
import app.onboarding2.OnBoardingViewModel
import app.planner2.PlannerViewModel
import viewmodel.TutorialViewModel
import recipe.newAddRecipeFragment
import app.quickitem.QuickItemSheet
import utils.AppUtils

class CountCaloriesTutorialFragment : InjectableBottomSheetHost(), ActionListener,
    SavePlanContinuation {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any !! access outside that window
     * throws.
     */
    var binding: CountCaloriesTutorialBinding? = null
    /**
     * Stays null until setupViews, so the ?. calls in the merged-record observer do nothing before
     * then.
     */
    var adapter: PlanAdapter? = null


    private val viewModelPlanner: PlannerViewModel by activityViewModels()

    private val viewModelDatabase: DatabaseViewModel by activityViewModels()

    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    /** The tutorial's step and summary-card state, shared with the other tutorial screens. */
    val tutorialViewModel: TutorialViewModel by activityViewModels()

    /** The plan list's adapter (the callbacks' name for [adapter]). */
    val planAdapter: PlanAdapter? get() = adapter

    val plannerViewModel: PlannerViewModel get() = viewModelPlanner

    val mealViewModel: DatabaseViewModel get() = viewModelDatabase

    /**
     * Computed on first read, which is the PlanAdapter construction in setupViews, and fixed for
     * the fragment's lifetime after that.
     */
    val isMealTrackingEnabled: Boolean by lazy(CountCaloriesFlagProvider(this, 0))

    /**
     * Filled only in setupViews. Later merged-record updates pass this same list back to the
     * adapter rather than a rebuilt one.
     */
    private var foodList: ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain> = ArrayList()

    override fun onLoadStarted() {

    }

    override fun onMealItemLayoutBound(
        root: ConstraintLayout,
        mealItem: MealItem?,
        mealItemPosition: IntArray?
    ) {
    }

    override fun onExerciseClicked(exercise: Exercise) {
    }

    /**
     * Branches are tried top to bottom, so an item matching more than one type takes the first
     * one. An item of none of the four types opens nothing.
     */
    override fun onMealItemClicked(mealItem: MealItem) {
        applyVibration(this.getSharedPreferences().isPhoneVibrationEnabled())
        when (mealItem) {
            is PlannerFood -> {
                val plannerFood = mealItem
                // Same call as the Food branch except that the third argument is true.
                val foodBottomSheet = createInsertOrUpdateFoodBottomSheet(
                    plannerFood, null, true, true, true, true, false, null, false, null, null, null,
                    false, false, null, null, false, null, false, null, false, false
                )
                foodBottomSheet.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                println("is planner food cliked")
            }

            is Food -> {
                // Launch the food description bottom sheet
                val foodBottomSheet = createInsertOrUpdateFoodBottomSheet(
                    mealItem, null, false, true, true, true, false, null, false, null, null, null,
                    false, false, null, null, false, null, false, null, false, false
                )
                foodBottomSheet.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
            }

            is Recipe -> {
                // Geass recipes get their own sheet, which receives the recipe's mealID. Every
                // other recipe goes to the add-recipe sheet.
                if (mealItem.isGeassRecipe) {
                    val recipe = mealItem
                    val geassSheet = newGeassSheet(
                        recipe,
                        true,
                        true,
                        mealItem.mealID,
                        false,
                        false,
                        false
                    )
                    geassSheet.show(parentFragmentManager, "TAG_GEASS_BOTTOMSHEET")
                } else {
                    println(mealItem)
                    val mealItem2 = mealItem

                    // Computes the nutrition label from the recipe's own foods. Only its calories
                    // are read, and they are printed.
                    val kcalObj = mealItem2.fetchNutritionLabelCalculated(mealItem2.foods)
                    val kcal = kcalObj.calories
                    println(kcal)

                    // The cast throws ClassCastException if deepCopy returns something other than
                    // a Recipe.
                    val mealCopy = mealItem.deepCopy() as Recipe
                    // A snapshot of mealsLive at tap time, which is null if it has not emitted
                    // yet.
                    val currentMeals = getMealViewModel().mealsLive.value
                    val recipeBottomSheet = newAddRecipeFragment(
                        mealCopy, null, true,
                        currentMeals, false, false,
                        false, null, null, null,
                        "calorieTrackingTutorial", null, null, null,
                        false, false, false
                    )
                    recipeBottomSheet.show(parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
                }
            }

            is QuickItem -> {
                val recipe = mealItem

                // The Bundle is assigned to the sheet before it is filled. Because arguments holds
                // that same object, the three entries added afterwards are still there when the
                // sheet reads them.
                val args = Bundle()
                val newSheet = QuickItemSheet().apply {
                    arguments = args
                }
                args.apply {
                    putBoolean("actualizarAlimento", true)
                    putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                    putSerializable("MEAL_ITEM", recipe)
                }
                newSheet.show(parentFragmentManager, "")
            }
        }
    }

    override fun onViewClicked(v: View?) {

    }

    /**
     * Sends the analytics event, then sets the progress value to the tapped meal's type id. If
     * meal or its type model is null, it uses the first meal in the record's mealProgress instead.
     * That fallback throws if there is no record or the meals list is empty.
     */
    override fun onAddMealTapped(meal: Meal?) {
        println("openMealItemMenu")
        getDraletoAnalyticManager().setOnBoardingTapAddTutorial()
        getMealViewModel().setProgressValue(meal?.mealTypeModel?.id ?: getDailyRecord()!!.mealProgress.meals.first().mealTypeModel.id)
        // The sheet gets the meal as passed, which may be null.
        val mealMenu = newLogItemSheet(meal, null, true, false, null)
        mealMenu.show(parentFragmentManager, "")
    }

    override fun onMealLongClicked(mealType: View?, meal: Meal?) {

    }

    override fun onScrollEnd() {
    }

    override fun onRecordUpdated(itemRecord: DailyRecord?, overwriteFoodList: Boolean) {
    }

    override fun onCopyFromYesterdayData(copyFromYesterdayData: CopyMealData) {

    }

    /**
     * No popup is offered on this screen.
     */
    override fun createMealPopup(
        anchorView: View?,
        meal: Meal?
    ): PopupWindow? {
        return null
    }


    /**
     * The latest value of dailyRecordLive, which is null before it first emits.
     */
    fun getDailyRecord(): DailyRecord? {
        return getPlannerViewModel().dailyRecordLive.value
    }

    /** The day's record ([getDailyRecord]), as the swipe callback reads it. */
    val dailyRecord: DailyRecord?
        @JvmName("currentDailyRecord") get() = getDailyRecord()

    override fun onEmptyStateShown() {
    }

    override fun onRefresh() {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from a resource id without a parent; the supplied inflater and container are
        // not used.
        val view: View = LayoutInflater.from(requireContext()).inflate(2131558698, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = 2131362518
        // Each required child is looked up in turn, and missingId is set just before each lookup
        // so the exception names the first absent view. For example, if the button is found but
        // the ConstraintLayout is not, the loop stops with missingId at 2131365230.
        val findViewById = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362518)
        if (findViewById != null) {
            missingId = 2131365230
            val findViewById2 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365230)
            if (findViewById2 != null) {
                missingId = 2131365280
                val findViewById3 = ViewBindings.findChildViewById<RecyclerView>(view, 2131365280)
                if (findViewById3 != null) {
                    missingId = 2131366080
                    val findViewById4 = ViewBindings.findChildViewById<View>(view, 2131366080)
                    if (findViewById4 != null) {
                        // The fourth child is wrapped as the toolbar binding used later through
                        // binding.toolbar.
                        val toolbarBinding = LayoutBinding.bindToolbar(findViewById4)
                        // The cast throws ClassCastException if the inflated root is not a
                        // FrameLayout.
                        val root = view as FrameLayout
                        binding = CountCaloriesTutorialBinding(
                            root,
                            findViewById, findViewById2, findViewById3, toolbarBinding
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the id into
        // its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(missingId)
            )
        )
    }

    /**
     * Removes every observer that the view's lifecycle owner has on these three LiveData. Nulling
     * binding afterwards means any later !! access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getPlannerViewModel().dailyRecordLive.removeObservers(viewLifecycleOwner)
        getMealViewModel().mealItemLive.removeObservers(viewLifecycleOwner)
        getPlannerViewModel().recordChangeLive.removeObservers(viewLifecycleOwner)
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The same step value is set again in setupViews.
        onBoardingViewModel.setStep(-100)

        // Sets the selected date and merges the daily record with the user data
        getPlannerViewModel().linkData(getMMenuSharedViewModels().userLiveData)
        // Once the user, the day's record and the plan are there, the screen is set up.
        getPlannerViewModel().combinedData?.observe(viewLifecycleOwner, LiveDataObserver(this, 8))

        // A no-op observer that keeps dailyRecordLive actively observed for the view's lifetime;
        // onDestroyView removes it.
        getPlannerViewModel().dailyRecordLive.observe(viewLifecycleOwner) { }

        // If mergedRecordLive is null, nothing is observed. On each emission the adapter is
        // re-fed, and this is skipped while there is no record or no adapter yet.
        getPlannerViewModel().mergedRecordLive?.let { mergedLive ->
            AppUtils.observeMediator(mergedLive, viewLifecycleOwner
            ) {
                getDailyRecord()?.let { record ->
                    adapter?.setPlanItems(foodList, record, null)
                }
            }
        }

        // Pushes true into loadingFlow, which is shared through the activity-scoped onboarding
        // view model.
        onBoardingViewModel.loadingFlow.value = true

        // WindowInsets
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.contentLayout) { insetsView, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds the system-bar heights as top and bottom padding and keeps the horizontal
            // padding. The insets are returned unconsumed, so child views still receive them.
            insetsView.setPadding(insetsView.paddingLeft, bars.top, insetsView.paddingRight, bars.bottom)
            insets
        }
    }

    override fun onStepChanged(
        step: Int,
        direction: String?
    ) {

    }

    // Its own JVM name: getPlannerViewModel() is already the getter of the property plannerViewModel.
    @JvmName("requirePlannerViewModel")
    fun getPlannerViewModel(): PlannerViewModel {
        return viewModelPlanner
    }

    // Its own JVM name: getMealViewModel() is already the getter of the property mealViewModel.
    @JvmName("requireMealViewModel")
    fun getMealViewModel(): DatabaseViewModel {
        return viewModelDatabase
    }

    override fun setupListeners() {
        // A 500 ms delay guards against repeated taps. The handler's second argument (0 here, 1
        // for the toolbar) selects which action runs.
        binding!!.button.setDelayedClickListener(500L, this, CountCaloriesActionHandler(this, 0))

        // Starts loading the shared menu data while the listeners are being set up.
        getMMenuSharedViewModels().loadAllData()
        binding!!.toolbar.secondary.setDelayedClickListener(500L, this, CountCaloriesActionHandler(this, 1))
        // Results posted under this key are routed to CallbackDispatcher with selector 2.
        setFragmentResultListener("CALLBACK_RESULT_INSERT_OR_UPDATE_FOOD", CallbackDispatcher(this, 2))
    }

    override fun setupObservers() {
        // Both blocks run in the fragment's lifecycleScope, which is cancelled when the fragment
        // is destroyed, not when its view is.
        lifecycleScope.launch(block = CountCaloriesObserverBlock(this, null))
        lifecycleScope.launch(block = CountCaloriesStateBlock(this, null))
    }

    override fun setupViews() {
        onBoardingViewModel.setStep(-100)
        // apply() writes the flag asynchronously; the editor is committed in the same scope.
        with(getSharedPreferences().prefs.edit()) {
            putBoolean("isOnTrackTutorial", true)
            apply()
        }
        getDraletoAnalyticManager().showOnboardingLogMeals()

        // The drawable comes from a resource id and replaces the primary toolbar button's
        // background.
        binding!!.toolbar.primary.background = ContextCompat.getDrawable(requireContext(), 2131100403)

        // Both the row list and the adapter below need a daily record and a user model already
        // loaded, because the !! operators throw a NullPointerException otherwise.
        foodList = DailyRecord.fetchListForRecyclerTallariaTutorial(getDailyRecord()!!, requireContext())
        // The adapter is given a new ArrayList of foodList's entries, wrapped in PlanItemList,
        // rather than foodList itself.
        adapter = PlanAdapter(
            context = requireContext(),
            dailyRecord = getDailyRecord()!!,
            user = getMUserViewModel()!!,
            planFoods = PlanItemList(ArrayList(foodList)),
            listener = this,
            viewModelPlanner = getPlannerViewModel(),
            composeParams = ComposeParams(this, getMMenuSharedViewModels(), getPlannerViewModel(), sharedPreferencesDraleto = getSharedPreferences()),
            loadUserData = true,
            isEnableMealTracking = isMealTrackingEnabled
        )

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        // The swipe handler is built around this fragment, which supplies it with the adapter and
        // the daily record.
        val swipeCallback =
            PlanItemTouchCallback(
                requireContext(),
                CountCaloriesSwipeHandler(this),
                getSharedPreferences(),
                getPlannerViewModel()
            )

        // 2. Crear ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(swipeCallback)

        // 3. Adjuntar al RecyclerView
        adapter?.setPlanItems(foodList, getDailyRecord()!!, null)
        // The touch helper is attached only after the adapter has its items.
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)

        // Keeps the helper on the adapter so the adapter can refer to the same instance that is
        // attached to the RecyclerView.
        adapter?.touchHelper = itemTouchHelper
    }

    /**
     * Completing a plan save triggers nothing on this screen.
     */
    override fun onPlanSaved() {
    }

    /**
     * Back presses reaching this callback do nothing here.
     */
    override fun onBackPressed() {

    }

    override fun onBottomSheetHidden() {
    }

    override fun onFilterToggled(isFiltrado: Boolean) {

    }

    override fun onTabChanged(position: Int, direction: String?) {

    }

    override fun onMealItemAdapterBound(
        mealItem: MealItemAdapter,
        meal: Meal
    ) {
    }

    override fun onDaySelected(day: Int) {

    }

    override fun onLoadFinished() {
    }

    /**
     * Item removal is not reflected in foodList by this callback.
     */
    override fun onItemRemoved(position: Int) {

    }

    override fun onMealSelected(meal: Meal) {

    }

    override fun onMealViewBound(
        meal: Meal,
        mealTypeModel: View?,
        quickCalculateBurn: Boolean
    ) {
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // The keyboard height is only printed; the layout is not changed.
        println("onKeyboardHeightChanged " + keyboardHeight)
    }
}
