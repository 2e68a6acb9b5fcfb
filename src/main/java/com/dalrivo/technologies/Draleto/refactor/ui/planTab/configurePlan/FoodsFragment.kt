/*
 * A bottom-sheet dialog in which the user ticks foods, either for one meal, for a recipe filter,
 * for favorites or my-recipes filtering, or for a meal's custom foods, and each tick is written
 * into the user object passed in or into the shared FilterState. The screen mode comes from
 * boolean arguments read lazily, and most methods branch on the same flags in the same order of
 * precedence. onViewCreated checks the core data and the plan sync, then runs setupViews,
 * setupListeners and setupObservers in that order, and the observers hand food lists to
 * buildFoodItems, which groups them under headers and builds the adapter. The adapter reports
 * ticks through onFoodChecked and onSelectAllFoods, the continue and back paths end in
 * checkSelectedFoods and saveMealFoods, and onDestroyView posts a fragment result that depends on
 * the mode.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.planner2.getPlanStatus
import app.planner2.requestPlanUpdate
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.meal.suggestions.RechangeViewModel
import Kd.FastingMainBinding
import Nf.BaseFoodsFragment
import app.planner.ui.FoodListAdapter
import app.data.preferences.AppPreferences
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.A
import com.google.android.flexbox.B
import com.google.android.flexbox.C
import androidx.constraintlayout.widget.e
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderTitleAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import app.ui.actions2.ClickUtils
import app.ui.actions2.ViewUtils
import app.recipes.coroutines.FilterState
import ji.EstimatedAddedFoodsDialog
import app.navigation.resolveMacroDistribution
import app.pushnotification.sheet.HomeViewModel
import li.FoodsListener
import plansync.PlanSyncViewModel
import app.storage.PreferenceWriter as PreferencesUtils
import app.planner2.createMeal
import app.planner2.createMealSpecificDateUserTimeChanges

class FoodsFragment : BaseFoodsFragment(), FoodsListener {

    /**
     * Used only in filter view (no favorites or my recipes). It is created on the first tick and
     * reused, and each later tick cancels and restarts it, so the recipe count is shown again 800
     * ms after the last change instead of once per tap.
     */
    private var mLoadingTimer: CountDownTimer? = null

    /**
     * Used outside filter view and custom foods. It is created once and restarted on every tick.
     * After 200 ms it turns the loader on, and the loader stays until the next observer emission
     * reaches buildFoodItems, which turns it off.
     */
    private var mPlanTimer: CountDownTimer? = null

    /**
     * These are set only in custom-foods mode, when a food is ticked or unticked, and
     * onDestroyView reports them under "CALLBACK_CUSTOM_FOODS". Nothing here sets them back to
     * false, so one add followed by one remove reports both as true.
     */
    private var addedFoods = false
    private var removedFoods = false

    /**
     * These are minimum counts per category, filled in setupViews from the first value that
     * resolveMacroDistribution returns, and checkSelectedFoods compares the selected foods against
     * them. They stay 0 until setupViews runs, and a 0 minimum never triggers the missing-category
     * warning.
     */
    private var proteins = 0
    private var carbs = 0
    private var fats = 0
    private var fruitsAndVegetables = 0

    /**
     * Set to true in checkSelectedFoods when the missing-category dialog is about to show, and
     * never set back to false.
     */
    private var missingFoods = false


    /**
     * Set in onCreateView. Every use goes through !!, so any method that touches the views throws
     * if it is called before the view is inflated.
     */
    internal var binding: FastingMainBinding? = null

    /**
     * Lazy, so requireContext runs on first use and throws if the fragment is not attached then.
     * saveMealFoods is the only reader.
     */
    private val mAppPreferences: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    private var mAdapter: FoodListAdapter? = null
    /**
     * The user from the "userCopy" argument, read once. Every selection change in this class edits
     * the lists of the object this delegate returns, and onDestroyView puts that same reference
     * back into the filter-view result. Many paths use mUser!!, so those paths throw when the
     * argument is missing.
     */
    private val mUser: User? by lazy {
        arguments?.getSerializable("userCopy") as User?
    }

    /**
     * Activity-scoped, so other fragments of the same activity share it. Planner mode reads
     * selectedMeal and selectedFoods from it, and custom foods are loaded from it.
     */
    private val mRechangeViewModel: RechangeViewModel by activityViewModels()

    /**
     * Activity-scoped filter state shared with the screen that opened this sheet. It holds the
     * favorites and my-recipes selections, the counts shown on the button, and the planner foods
     * that checkSelectedFoods classifies.
     */
    private val mFilterViewModel: FilterState by activityViewModels()

    /**
     * This and the flags below are false when there are no arguments. In onFoodChecked, the
     * build-meal flag is checked first, then this flag combined with favorites and my recipes, and
     * then custom foods.
     */
    private val mIsFromFilterView by lazy {
        arguments?.getBoolean("fromFilterView") ?: false
    }

    private val mIsFromBuildMeal by lazy {
        arguments?.getBoolean("ARGS_IS_FROM_BUILD_MEAL") ?: false
    }

    /**
     * In setupViews this flag wins over a build-meal flag. In navigateBack and in onResume it is
     * only checked together with the build-meal flag.
     */
    private val mIsFromConfigurePlan by lazy {
        arguments?.getBoolean("ARGS_IS_FROM_CONFIGURE_PLAN") ?: false
    }

    private val mIsFromFavorites: Boolean by lazy {
        arguments?.getBoolean("isFavorites") ?: false
    }

    private val mIsFromMyRecipes: Boolean by lazy {
        arguments?.getBoolean("isFromMyRecipes") ?: false
    }

    /**
     * The meal being edited. The build-meal, custom-foods and planner-mode paths,
     * checkSelectedFoods and saveMealFoods all read it through !!, so those modes need the
     * "ARGS_MEAL" argument.
     */
    private val mMeal: Meal? by lazy {
        arguments?.getSerializable("ARGS_MEAL") as Meal?
    }

    private val mIsCustomFoods by lazy {
        arguments?.getBoolean("isCustomFoods") ?: false
    }

    /**
     * Planner mode, read from the "mode" argument. It picks the PlanDialogTheme, drops the
     * HeaderFood row, shows the planner header with the meal name, loads the meal's list from
     * RechangeViewModel, and makes saveMealFoods push the result back there.
     */
    private val mPlannerMode by lazy {
        arguments?.getBoolean("mode") ?: false
    }

    // Read by the sheet's slide callback (SheetSlideCallback kind 1) when the sheet is pulled down.
    // No screen sets them: the list is not locked, holds no custom food, recipe or selected food of
    // its own, and nothing of it is saved apart from the user's selection.

    /** Whether the sheet stays where it is when pulled down. */
    var isLocked: Boolean = false

    /** A food picked in the list before it is saved; none until a screen sets it. */
    var selectedFood: Any? = null

    /** Whether the list shows the user's custom foods (argument "isCustomFoods"). */
    fun isCustomFood(): Boolean = mIsCustomFoods

    fun hasCustomFood(): Boolean = false

    fun hasRecipe(): Boolean = false

    fun isSaved(): Boolean = false

    /** Empties the search of the list (the listener's query, which the list ignores). */
    fun clearSearch() = onSearchQueryChanged("")

    /**
     * Replaced with a new list on each buildFoodItems call. It holds the firebaseID of every item
     * whose macroType is "Vegetables", and containsVegetables scans it.
     */
    private lateinit var mVegetablesFoodsID: ArrayList<String>

    private val mPlanSyncViewModel: PlanSyncViewModel by activityViewModels()

    private val mViewModel: HomeViewModel by activityViewModels()

    /**
     * navigateBack is the only reader.
     */
    private var mListFoods: ArrayList<Any> = ArrayList()

    /**
     * Outside filter view this does nothing. In filter view, passing false shows the progress
     * indicator and hides the count button, and passing true does the opposite, so exactly one of
     * the two is visible.
     */
    fun showAvailableRecipesQuantity(show: Boolean) {
        if (mIsFromFilterView) {
            ViewUtils.setVisible(binding!!.pgBtnAvailableRecipes, !show && mIsFromFilterView)
            ViewUtils.setVisible(binding!!.btnAvailableRecipesQuantity, show && mIsFromFilterView)
        }
    }

    /**
     * Shows or hides the compose view through ViewUtils.setVisible. It also swaps the content, so
     * after a true call LoadingFoodsContent is set, and after a false call LoadingFoodsListEmpty
     * is set on the view being hidden.
     */
    fun setFoodsLoading(isLoading: Boolean) {
        ViewUtils.setVisible(binding!!.composeLoading, isLoading)
        if (isLoading)
            binding!!.composeLoading.setContent {
                LoadingFoodsContent()
            }
        else binding!!.composeLoading.setContent {
            LoadingFoodsListEmpty()
        }
    }

    /**
     * updateMealFoods searches this list for the item whose firebaseID is "601" and flips its
     * isChecked. The cast inside that search throws if the list holds any other type.
     */
    private val mListPlannerFoodItem: ArrayList<Any> = ArrayList()
    /**
     * The rows passed to FoodListAdapter. They mix a HeaderFood, HeaderTitleAdapter section
     * titles, PlannerFoodRecyclerItem foods and a "spacer" string. buildFoodItems only appends to
     * this list, and each new adapter receives this same list object.
     */
    private val mFoodsList: ArrayList<Any> = ArrayList()

    /** A tap on a food's chip: as onFoodChecked. */
    override fun onItemCheckedChanged(food: PlannerFoodRecyclerItem) = onFoodChecked(food)

    /** The selection mode of the list ends (the last ticked food's tap). */
    override fun onSelectionCleared() {
        mAdapter?.let { adapter ->
            adapter.selectionMode = false
            adapter.notifyDataSetChanged()
        }
    }

    /** With the keto distribution, at least two fats stay ticked. */
    override fun showKetoFatsWarning() {
        android.widget.Toast.makeText(requireContext(), R.string.planner_keto_fats_warning, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * food.isChecked decides the path: false removes the food's firebaseID and true adds it, in
     * the list that belongs to the current mode. Build meal and custom foods go through
     * updateMealFoods for the meal's own list. Filter view edits the user's filter list,
     * favoritesSelected or myRecipesSelected. Any other mode edits selectedPlannerFoods. Unlike
     * onSelectAllFoods, the add branches here append without first checking whether the id is
     * already present.
     */
    override fun onFoodChecked(food: PlannerFoodRecyclerItem) {
        if (!food.isChecked) {
            if (mIsFromBuildMeal){
                updateMealFoods(mMeal!!, false, food)
            }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes) {
                mUser?.selectedPlannerFoodToFilter?.remove(food.firebaseID)
                // This keeps "601" in step with the vegetables. Once the removed food leaves no id
                // from mVegetablesFoodsID in the filter list, "601" is dropped as well. For
                // example, [vegA, "601"] minus vegA becomes [].
                if (mUser?.selectedPlannerFoodToFilter?.contains("601") == true && !containsVegetables(
                        mUser?.selectedPlannerFoodToFilter!!
                    )) mUser?.selectedPlannerFoodToFilter?.remove("601")
            } else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes) {
                mFilterViewModel.favoritesSelected!!.remove(food.firebaseID)
                if (mFilterViewModel.favoritesSelected!!.contains("601") && !containsVegetables(
                        mFilterViewModel.favoritesSelected!!
                    )
                ) mFilterViewModel.favoritesSelected!!.remove("601")
            } else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes) {
                mFilterViewModel.myRecipesSelected!!.remove(food.firebaseID)
                if (mFilterViewModel.myRecipesSelected!!.contains("601") && !containsVegetables(
                        mFilterViewModel.myRecipesSelected!!
                    )
                ) mFilterViewModel.myRecipesSelected!!.remove("601")
            } else if (mIsCustomFoods){
                println("is custom food")
                removedFoods = true
                println("removedFoods $removedFoods")
                updateMealFoods(mMeal!!, false, food)
            }else {
                // This is the default path for the planner's general selection. The !! throws when
                // there is no user argument.
                mUser?.selectedPlannerFoods!!.remove(food.firebaseID)
                if (mUser?.selectedPlannerFoods!!.contains("601")
                    && !containsVegetables(mUser?.selectedPlannerFoods!!)
                ) {
                    mUser?.selectedPlannerFoods!!.remove("601")
                }
            }

        } else {
            if (mIsFromBuildMeal){
                updateMealFoods(mMeal!!, true, food)
            }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes) {
                mUser?.selectedPlannerFoodToFilter!!.add(food.firebaseID)
                // Ticking any vegetable also adds "601" once, so [] plus vegA becomes [vegA,
                // "601"].
                if (food.macroType == "Vegetables") {
                    if (!mUser?.selectedPlannerFoodToFilter!!.contains("601")) mUser?.selectedPlannerFoodToFilter!!.add("601")
                }
            } else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes) {
                mFilterViewModel.favoritesSelected!!.add(food.firebaseID)
                if (food.macroType == "Vegetables") {
                    if (mFilterViewModel.favoritesSelected!!.contains("601") == false) mFilterViewModel.favoritesSelected!!.add(
                        "601"
                    )
                }
            } else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes) {
                mFilterViewModel.myRecipesSelected!!.add(food.firebaseID)
                if (food.macroType == "Vegetables") {
                    if (mFilterViewModel.myRecipesSelected!!.contains("601") == false) mFilterViewModel.myRecipesSelected!!.add(
                        "601"
                    )
                }
            } else if (mIsCustomFoods){
                println("is custom food")
                addedFoods = true
                println("addedFoods $addedFoods")
                updateMealFoods(mMeal!!, true, food)
            }else {
                mUser?.selectedPlannerFoods!!.add(food.firebaseID)
                if (food.macroType == "Vegetables") {
                    if (!mUser?.selectedPlannerFoods!!.contains("601")) mUser?.selectedPlannerFoods?.add(
                        "601"
                    )
                }
            }
        }

        // The side effects below run after the list has changed, so updateSelectedHeader and
        // triggerValues see the new selection.
        updateSelectedHeader()
        val selectedPlannerFoods = mUser!!.selectedPlannerFoodsBreakfast
        // This prints the breakfast list whatever the meal, and mUser!! throws here when the user
        // argument is missing.
        println("selectedPlannerBreakfast $selectedPlannerFoods")

        // Planner path. It posts -1 to mSelectedPosition, asks for a plan update when
        // getPlanStatus returns 0 or -1 (except in build meal), and hands the edited user to
        // triggerValues.
        if (!mIsFromFilterView && !mIsCustomFoods){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.mSelectedPosition.postValue(-1)

            if (mUser != null) {
                val preferences = mPlanViewmodel.journalRepository.dataSource.preferences
                if ((preferences.getPlanStatus() == 0 || preferences.getPlanStatus() == -1) && !mIsFromBuildMeal) {
                    preferences.requestPlanUpdate()
                }
                mFilterViewModel.triggerValues(mUser!!)
            }

            // Cancel-then-start makes the timer restartable. With taps at 0 ms and 150 ms, the
            // first countdown is cancelled, and setFoodsLoading(true) runs once, at about 350 ms.
            mPlanTimer?.cancel()

            if (mPlanTimer == null) {
                mPlanTimer = object : CountDownTimer(200, 100) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        setFoodsLoading(true)
                    }

                }
            }

            mPlanTimer?.start()

        }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes){

            showAvailableRecipesQuantity(false)

            mLoadingTimer?.cancel()


            if (mLoadingTimer == null) {
                mLoadingTimer = object : CountDownTimer(800, 500) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        showAvailableRecipesQuantity(true)
                    }

                }
            }


            mLoadingTimer?.start()


        }else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.filterFavorites(mFilterViewModel.filterQuery)
        }else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.filterMyRecipes(mFilterViewModel.filterQuery)
        }

    }

    /**
     * Sets up the title, shows the chrome that fits the mode, and handles the first filter-view
     * visit. In planner mode it seeds the meal's list from RechangeViewModel, then works out the
     * per-category minimums.
     */
    override fun setupViews() {
        // The meal type ids 0 to 4 are mapped to breakfast, mid morning, lunch, mid afternoon and
        // dinner. Any other id, or no meal at all, gives "", so the title ends after the
        // lowercased "food" word and a trailing space.
        val mealName = when (mMeal?.mealTypeModel?.id) {
            0 -> getString(R.string.breakfast)

            1 -> getString(R.string.mid_morning)

            2 -> getString(R.string.lunch)

            3 -> getString(R.string.mid_afternoon)

            4 -> getString(R.string.dinner)

            else -> {
                ""
            }
        }
        binding!!.tvTitle.text = "${getString(R.string.add)} ${
            getString(R.string.food).lowercase()
        } $mealName"


        // The branches are checked in order: filter view, then build meal outside configure plan,
        // then configure plan, then any mode that is not custom foods, and finally custom foods.
        // Only the custom-foods branch relabels btnContinue and hides all three recipe-count
        // views.
        if (mIsFromFilterView) {
            ViewUtils.setVisible(binding!!.layoutTopBar.containerFrame, true)
            binding!!.layoutBottomButton.containerButton.visibility = View.GONE

            // The bottom spacer is 40% of the second value from getScreenSize. For example, 2000
            // gives 800, which is then passed through ViewUtils.dpToPx.
            val screenHeight = ViewUtils.getScreenSize(this).second
            val params = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(1, ViewUtils.dpToPx((screenHeight * 0.4).toFloat()))

            binding!!.spaceBottom.layoutParams = params

            binding!!.spaceBottom.visibility = View.INVISIBLE

            // The key is read with a default of true, so the estimate dialog shows on the first
            // filter visit. The flag is then written as false under the same key through
            // preferencesRepository.
            if (mFilterViewModel.plannerRepository.dataSource.appPreferences.sharedPreferences.getBoolean("RECIPE_FOODS_AVAILABLE_FIRST_TIME", true)){
                val bundle = Bundle()
                val estimatedAddedFoodsDialog = EstimatedAddedFoodsDialog()
                estimatedAddedFoodsDialog.arguments = bundle
                estimatedAddedFoodsDialog.show(parentFragmentManager, "")

                mFilterViewModel.preferencesRepository.dataSource.appPreferences.sharedPreferences.edit()
                    .putBoolean("RECIPE_FOODS_AVAILABLE_FIRST_TIME", false).apply()

                // After the dialog, the copy's filter list is cleared and refilled from its
                // selectedPlannerFoods, then passed to updateUser, so filtering starts from the
                // planner selection. The !! throws when there is no user.
                val userCopy = mUser?.copy()
                userCopy?.selectedPlannerFoodToFilter!!.clear()

                userCopy.selectedPlannerFoodToFilter!!.addAll(userCopy.selectedPlannerFoods)
                mViewModel.updateUser(userCopy)
            }


        } else if (mIsFromBuildMeal && !mIsFromConfigurePlan) {
            ViewUtils.setVisible(binding!!.layoutTopBar.containerFrame, true)
            binding!!.layoutBottomButton.containerButton.visibility = View.GONE
            ViewUtils.setVisible(binding!!.btnContinue, false)
            ViewUtils.setVisible(binding!!.btnInfo, true)
        } else if (mIsFromConfigurePlan) {
            ViewUtils.setVisible(binding!!.layoutTopBar.containerFrame, false)
            ViewUtils.setVisible(binding!!.layoutBottomButton.containerButton, true)
            ViewUtils.setVisible(binding!!.btnContinue, false)
            ViewUtils.setVisible(binding!!.btnInfo, false)
        } else if (!mIsCustomFoods) {
            ViewUtils.setVisible(binding!!.layoutTopBar.containerFrame, false)
            binding!!.layoutBottomButton.containerButton.visibility = View.VISIBLE
            ViewUtils.setVisible(binding!!.btnContinue, false)
        } else {
            ViewUtils.setVisible(binding!!.layoutTopBar.containerFrame, true)
            binding!!.layoutBottomButton.containerButton.visibility = View.GONE
            ViewUtils.setVisible(binding!!.btnContinue, true)
            ViewUtils.setVisible(binding!!.pgBtnAvailableRecipes, false)
            ViewUtils.setVisible(binding!!.btnAvailableRecipesQuantity, false)
            ViewUtils.setVisible(binding!!.ivAvailableRecipes, false)
            binding!!.tvContinue.text = getString(R.string.ready)
        }


        // The meal comes from RechangeViewModel.selectedMeal, not from mMeal, and that meal's list
        // in mUser is replaced with a new ArrayList of selectedFoods. selectedMeal.value!! throws
        // if it is unset, and any id outside 0 to 4 leaves the lists as they are.
        if (mPlannerMode){
            when (mRechangeViewModel.selectedMeal.value!!.mealTypeModel.id) {
                0 -> {
                    mUser?.selectedPlannerFoodsBreakfast = ArrayList(mRechangeViewModel.selectedFoods.value.map { it })
                }

                1 -> {
                    mUser?.selectedPlannerFoodsMidMorning = ArrayList(mRechangeViewModel.selectedFoods.value.map { it })

                }

                2 -> {
                    mUser?.selectedPlannerFoodsLunch = ArrayList(mRechangeViewModel.selectedFoods.value.map { it })
                }

                3 -> {
                    mUser?.selectedPlannerFoodsMidAfternoon = ArrayList(mRechangeViewModel.selectedFoods.value.map { it })

                }

                4 -> {
                    mUser?.selectedPlannerFoodsDinner = ArrayList(mRechangeViewModel.selectedFoods.value.map { it })
                }

                else -> {

                }
            }
        }

        // This runs after the planner lists are seeded, so the continue button starts in the right
        // state.
        updateSelectedHeader()

        mFilterViewModel.getRemoteFoodsMacroTypes()

        mUserViewModel!!.diet.isPlannerOn()

        // resolveMacroDistribution is called with the index of each category, from 0 for proteins
        // to 4 for fruits, and the first value of each pair is kept. Indices 0, 1, 2 and 4 fill
        // proteins, carbs, fats and fruitsAndVegetables, which checkSelectedFoods uses as
        // minimums.
        val macrosDistributionType =
            mUserViewModel!!.preferences!!.caloriesAndMacrosPreference.macrosDistributionType

        val tempInfoProteins = requireContext().resolveMacroDistribution(macrosDistributionType, 0)
        proteins = tempInfoProteins.first
        val tempInfoCarbs = requireContext().resolveMacroDistribution(macrosDistributionType, 1)
        carbs = tempInfoCarbs.first
        val tempInfoFats = requireContext().resolveMacroDistribution(macrosDistributionType, 2)
        fats = tempInfoFats.first
        val tempInfoDairyAndBeverages = requireContext().resolveMacroDistribution(macrosDistributionType, 3)
        tempInfoDairyAndBeverages.first
        val tempInfoFruits = requireContext().resolveMacroDistribution(macrosDistributionType, 4)
        fruitsAndVegetables = tempInfoFruits.first
    }

    /**
     * The close button is debounced to 500 ms and always dismisses. The bottom button and system
     * back both go through navigateBack, so in the modes where navigateBack does nothing, only the
     * close button leaves.
     */
    override fun setupListeners() {
        ClickUtils.setDebouncedClickListener(500L, binding!!.btnClose, this) { dismiss() }

        binding!!.layoutBottomButton.containerButton.setOnClickListener {
            navigateBack()
        }

        binding!!.btnInfo.setOnClickListener {
            onSaveInfoClicked()
        }

        binding!!.btnContinue.setOnClickListener { checkSelectedFoods() }

        // The callback is enabled from the start and bound to viewLifecycleOwner, so it takes back
        // presses until the view is destroyed, and then it is removed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    /**
     * Chooses where the food list comes from. Favorites, filter and my recipes all use
     * getPlannerFoodItems(true) and each observes its own count. Build meal uses getMealFoods, the
     * plain planner uses getPlannerFoodItems(false), and custom foods come from RechangeViewModel.
     * A build-meal screen opened from filter view takes one of the filter branches first.
     */
    override fun setupObservers() {


        if (mIsFromFavorites && mIsFromFilterView && !mIsFromMyRecipes && !mIsCustomFoods) {
            showAvailableRecipesQuantity(false)
            ViewUtils.setVisible(binding!!.layoutHeader.group, true)
            mFilterViewModel.getPlannerFoodItems(mIsFromFilterView)
                .observe(viewLifecycleOwner) {
                    buildFoodItems(it)
                }

            // Each new count replaces the button text and shows the button, which ends the hidden
            // state started by a tick.
            mFilterViewModel.favoritesCount.observe(viewLifecycleOwner) {
                binding!!.btnAvailableRecipesQuantity.text = it.toString()
                showAvailableRecipesQuantity(true)
            }
        } else if (!mIsFromFavorites && mIsFromFilterView && !mIsFromMyRecipes && !mIsCustomFoods) {
            ViewUtils.setVisible(binding!!.layoutHeader.group, true)
            showAvailableRecipesQuantity(false)

            mFilterViewModel.getPlannerFoodItems(mIsFromFilterView)
                .observe(viewLifecycleOwner) { buildFoodItems(it) }

            mFilterViewModel.filterFoodsCount.observe(viewLifecycleOwner) {
                binding!!.btnAvailableRecipesQuantity.text = it.toString()
                showAvailableRecipesQuantity(true)
            }
        } else if (!mIsFromFavorites && mIsFromFilterView && mIsFromMyRecipes && !mIsCustomFoods) {
            showAvailableRecipesQuantity(false)
            ViewUtils.setVisible(binding!!.layoutHeader.group, true)

            mFilterViewModel.getPlannerFoodItems(mIsFromFilterView)
                .observe(viewLifecycleOwner) {
                    buildFoodItems(it)
                }

            mFilterViewModel.myRecipesCount.observe(viewLifecycleOwner) {
                binding!!.btnAvailableRecipesQuantity.text = it.toString()
                showAvailableRecipesQuantity(true)
            }
        } else if (mIsFromBuildMeal){
            println("isFromBuildmeal")
            setFoodsLoading(true)
            // mMeal!! makes the meal argument required in build-meal mode.
            mFilterViewModel.getMealFoods(mMeal!!)
                .observe(viewLifecycleOwner) {
                    buildFoodItems(it)
                }
        } else if (!mIsFromFilterView && !mIsCustomFoods) {
            setFoodsLoading(true)

            mFilterViewModel.getPlannerFoodItems(mIsFromFilterView)
                .observe(viewLifecycleOwner) {
                    buildFoodItems(it)
                }

            // This runs after the observer is attached, so a list recomputed for this user reaches
            // buildFoodItems.
            mUser?.let { mFilterViewModel.setUserData(it) }

            // Only the text is updated here. Outside filter view, showAvailableRecipesQuantity
            // would do nothing anyway.
            mFilterViewModel.foodsCount.observe(viewLifecycleOwner) {
                binding!!.btnAvailableRecipesQuantity.text = it.toString()
            }


        } else if (mIsCustomFoods){
            ViewUtils.setVisible(binding!!.layoutHeader.group, true)
            mRechangeViewModel.getCustomFoods()
                .observe(viewLifecycleOwner) {
                    buildFoodItems(it)
                }
        }


    }

    /**
     * Appends one full set of rows to mFoodsList: the HeaderFood unless in planner mode, then a
     * titled section for proteins, carbs, fats, dairy and beverages, fruits and vegetables, then
     * spices only when there are any, and last the "spacer". After that it builds a new adapter
     * and hides the loader. For example, two proteins and one vegetable give header, Proteins, p1,
     * p2, the empty Carbs to Fruits titles, Veggies, v1, spacer.
     */
    fun buildFoodItems(listAllFoods: List<PlannerFoodRecyclerItem>){
        // All three counts are read with value!!, so this throws if any of the count LiveData has
        // not yet received a value.
        val headerFood = HeaderFood(
            mIsFromFilterView,
            mIsFromFavorites,
            mIsFromMyRecipes,
            mIsFromBuildMeal,
            mFilterViewModel.favoritesCount.value!!.toInt(),
            mFilterViewModel.foodsCount.value!!.toInt(),
            mFilterViewModel.myRecipesCount.value!!.toInt()
        )
        if (!mPlannerMode) {
            mFoodsList.add(headerFood)
        }

        // The first five groups match on plannerCategory, while vegetables and spices match on
        // macroType, so an item can appear in two sections when both fields match.
        val listProteins = listAllFoods.filter {
            it.plannerCategory == "Proteins"
        }

        val listCarbs = listAllFoods.filter {
            it.plannerCategory == "Carbs"
        }

        val listFats = listAllFoods.filter {
            it.plannerCategory == "Fats"
        }

        val listDairyAndBeverages = listAllFoods.filter {
            it.plannerCategory == "Dairy and Beverages"
        }

        val listFruits = listAllFoods.filter {
            it.plannerCategory == "Fruits"
        }

        val listVegetables = listAllFoods.filter {
            it.macroType == "Vegetables"
        }
        mVegetablesFoodsID = ArrayList(listVegetables.map { it.firebaseID })
        val listSpecialSeasonings = listAllFoods.filter {
            it.macroType == "Special Seasonings"
        }

        println(listAllFoods.toString())

        mFoodsList.add(
            HeaderTitleAdapter(
                0, getString(R.string.proteins), true, mIsFromBuildMeal
            )
        )
        mFoodsList.addAll(listProteins)

        mFoodsList.add(
            HeaderTitleAdapter(
                1, getString(R.string.carbs), true, mIsFromBuildMeal
            )
        )
        mFoodsList.addAll(listCarbs)

        mFoodsList.add(
            HeaderTitleAdapter(
                2, getString(R.string.fats), true, mIsFromBuildMeal
            )
        )
        mFoodsList.addAll(listFats)

        mFoodsList.add(
            HeaderTitleAdapter(
                3, getString(R.string.dairy_and_beverages), true, mIsFromBuildMeal
            )
        )
        mFoodsList.addAll(listDairyAndBeverages)

        mFoodsList.add(
            HeaderTitleAdapter(
                4, getString(R.string.fruits), true, mIsFromBuildMeal
            )
        )
        mFoodsList.addAll(listFruits)

        mFoodsList.add(
            HeaderTitleAdapter(
                5, getString(R.string.veggies), true, mIsFromBuildMeal
            )
        )

        mFoodsList.addAll(listVegetables)

        if (listSpecialSeasonings.isNotEmpty()) {
            // The spices title reuses the id 5 of the vegetables title.
            mFoodsList.add(
                HeaderTitleAdapter(
                    5, getString(R.string.spices), true, mIsFromBuildMeal
                )
            )

            mFoodsList.addAll(listSpecialSeasonings)
        }

        mFoodsList.add("spacer")

        // In planner mode a header above the list reads "foods for", the article and the meal
        // name. The article is trimmed, and when it is empty it is left out so that no double
        // space is shown.
        if (mPlannerMode){
            ViewUtils.setVisible(binding!!.layoutPlannerHeader, true)
            ViewUtils.setVisible(binding!!.viewPlannerHeaderTop, true)
            ViewUtils.setVisible(binding!!.viewPlannerHeaderBottom, true)
            val mealArticle = mMeal!!.mealTypeModel.fetchArticleForMealName(requireContext()).trim()
            val mealName = if (mealArticle.isEmpty()) {
                "${getString(R.string.foods_for)} ${mMeal!!.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), mUserViewModel!!)}"
            } else {
                "${getString(R.string.foods_for)} $mealArticle ${mMeal!!.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), mUserViewModel!!)}"
            }
            binding!!.tvMealName.text = mealName
            val constraintSet = u2.n_2()
            constraintSet.d(binding!!.layoutContent)
            constraintSet.e(binding!!.rvFoods.id, binding!!.layoutPlannerHeader.id, 4, ViewUtils.dpToPx(0f))
            constraintSet.a(binding!!.layoutContent)
            // The divider takes R.color.divider only in planner mode.
            binding!!.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.divider))
        }

        // The adapter receives the shared mFoodsList and this fragment as its FoodsListener, so
        // ticks come back to onFoodChecked and select-all to onSelectAllFoods.
        mAdapter = FoodListAdapter(
            mFoodsList,
            requireContext(),
            meal = mMeal,
            this,
            mIsFromFilterView,
            false,
            mIsCustomFoods,
            viewModel = mViewModel,
            fromConfigurePlan = mIsFromConfigurePlan,
            userData = mUser
        )


        val layoutManager = FlexboxLayoutManager(binding!!.layoutRoot.context)
        layoutManager.C()
        layoutManager.B(0)
        layoutManager.A()
        // With stable ids off and itemAnimator null, the notifyDataSetChanged calls, such as the
        // one in onSelectionCleared, redraw every row without animation.
        mAdapter?.setHasStableIds(false)
        binding!!.rvFoods.layoutManager = layoutManager
        binding!!.rvFoods.setHasFixedSize(true)
        binding!!.rvFoods.itemAnimator = null
        binding!!.rvFoods.adapter = mAdapter
        // The foods are listed: the loader that setupObservers showed goes.
        setFoodsLoading(false)
    }

    /**
     * Build meal opened from configure plan, and custom foods, go through checkSelectedFoods,
     * which can warn, save and dismiss. Screens that are neither filter view nor build meal pop
     * the back stack. Filter view, and build meal outside configure plan, do nothing here.
     */
    fun navigateBack() {
        if ((mIsFromBuildMeal && mIsFromConfigurePlan) || mIsCustomFoods) {
            checkSelectedFoods()
        } else if (!mIsFromFilterView && !mIsFromBuildMeal) {

            if (mListFoods.isNotEmpty()) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Shows an information alert with a single button labelled with the cancel string, and it
     * closes when tapped outside.
     */
    override fun onSaveInfoClicked() {
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(
                title = getString(R.string.save),
                message = getString(R.string.keep_tracking_labels),
                ok = getString(R.string.cancel),
                cancelable = true
            )
        )
    }

    override fun onDeleteInfoClicked() {
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(
                title = getString(R.string.delete),
                message = getString(R.string.delete_ingredient_list),
                ok = getString(R.string.cancel),
                cancelable = true
            )
        )
    }

    override fun onSearchQueryChanged(query: String) {}

    /**
     * Each item gets the same add or remove as onFoodChecked, decided by its own isChecked. The
     * add branches here skip an id that is already present, except build meal and custom foods,
     * which go through updateMealFoods. The follow-up work (header, plan update, timers, refilter)
     * runs once after the loop, so a batch restarts each timer only once.
     */
    override fun onSelectAllFoods(listFoods: ArrayList<*>) {
        listFoods.forEach {
            // This cast throws ClassCastException if the list passed in holds anything other than
            // PlannerFoodRecyclerItem.
            it as PlannerFoodRecyclerItem
            if (!it.isChecked) {
                if (mIsFromBuildMeal){
                    updateMealFoods(mMeal!!, false, it)
                }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes) {
                    mUser?.selectedPlannerFoodToFilter?.remove(it.firebaseID)
                    if (mUser?.selectedPlannerFoodToFilter?.contains("601") == true && !containsVegetables(
                            mUser?.selectedPlannerFoodToFilter!!
                        )
                    ) mUser?.selectedPlannerFoodToFilter?.remove("601")
                } else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes) {
                    mFilterViewModel.favoritesSelected!!.remove(it.firebaseID)
                    if (mFilterViewModel.favoritesSelected!!.contains("601") && !containsVegetables(
                            mFilterViewModel.favoritesSelected!!
                        )
                    ) mFilterViewModel.favoritesSelected!!.remove("601")
                } else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes) {
                    mFilterViewModel.myRecipesSelected!!.remove(it.firebaseID)
                    if (mFilterViewModel.myRecipesSelected!!.contains("601") && !containsVegetables(
                            mFilterViewModel.myRecipesSelected!!
                        )
                    ) mFilterViewModel.myRecipesSelected!!.remove("601")
                } else if (mIsCustomFoods){
                    println("is custom food select all")
                    removedFoods = true
                    println("removedFoods $removedFoods")
                    updateMealFoods(mMeal!!, false, it)
                }else {
                    mUser?.selectedPlannerFoods!!.remove(it.firebaseID)
                    if (mUser?.selectedPlannerFoods!!.contains("601")
                        && !containsVegetables(mUser?.selectedPlannerFoods!!)
                    ) {
                        mUser?.selectedPlannerFoods!!.remove("601")
                    }
                }

            } else {
                if (mIsFromBuildMeal){
                    updateMealFoods(mMeal!!, true, it)
                }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes) {
                    if (!mUser?.selectedPlannerFoodToFilter!!.contains(it.firebaseID)) mUser?.selectedPlannerFoodToFilter!!.add(
                        it.firebaseID
                    )
                    if (it.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodToFilter!!.contains("601")) mUser?.selectedPlannerFoodToFilter!!.add(
                            "601"
                        )
                    }
                } else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes) {
                    if (mFilterViewModel.favoritesSelected!!.contains(it.firebaseID) == false) mFilterViewModel.favoritesSelected!!.add(
                        it.firebaseID
                    )
                    if (it.macroType == "Vegetables") {
                        if (mFilterViewModel.favoritesSelected!!.contains("601") == false) mFilterViewModel.favoritesSelected!!.add(
                            "601"
                        )
                    }
                } else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes) {
                    if (mFilterViewModel.myRecipesSelected!!.contains(it.firebaseID) == false) mFilterViewModel.myRecipesSelected!!.add(
                        it.firebaseID
                    )
                    if (it.macroType == "Vegetables") {
                        if (mFilterViewModel.myRecipesSelected!!.contains("601") == false) mFilterViewModel.myRecipesSelected!!.add(
                            "601"
                        )
                    }
                } else if (mIsCustomFoods){
                    println("is custom food select all")
                    addedFoods = true
                    println("addedFoods $addedFoods")
                    updateMealFoods(mMeal!!, true, it)
                }else {
                    if (!mUser?.selectedPlannerFoods!!.contains(it.firebaseID)) mUser?.selectedPlannerFoods!!.add(
                        it.firebaseID
                    )
                    if (it.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoods!!.contains("601")) mUser?.selectedPlannerFoods?.add(
                            "601"
                        )
                    }
                }

            }

        }

        // As in onFoodChecked, the header update and the mode-specific refresh run only once the
        // whole batch is applied.
        updateSelectedHeader()

        if (!mIsFromFilterView && !mIsCustomFoods){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.mSelectedPosition.postValue(-1)
            if (mUser != null) {
                val preferences = mPlanViewmodel.journalRepository.dataSource.preferences
                if ((preferences.getPlanStatus() == 0 || preferences.getPlanStatus() == -1) && !mIsFromBuildMeal) {
                    preferences.requestPlanUpdate()
                }
                mFilterViewModel.triggerValues(mUser!!)
            }

            mPlanTimer?.cancel()


            if (mPlanTimer == null) {
                mPlanTimer = object : CountDownTimer(200, 100) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        setFoodsLoading(true)
                    }

                }
            }


            mPlanTimer?.start()

        }else if (mIsFromFilterView && !mIsFromFavorites && !mIsFromMyRecipes){
            showAvailableRecipesQuantity(false)

            mLoadingTimer?.cancel()


            if (mLoadingTimer == null) {
                mLoadingTimer = object : CountDownTimer(800, 500) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        showAvailableRecipesQuantity(true)
                    }

                }
            }


            mLoadingTimer?.start()


        }else if (mIsFromFilterView && mIsFromFavorites && !mIsFromMyRecipes){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.filterFavorites(mFilterViewModel.filterQuery)
        }else if (mIsFromFilterView && !mIsFromFavorites && mIsFromMyRecipes){
            showAvailableRecipesQuantity(false)
            mFilterViewModel.filterMyRecipes(mFilterViewModel.filterQuery)
        }

    }

    // "601" stays selected for a meal while any of its selected foods is a vegetable
    fun updateMealFoods(meal: Meal, addFood: Boolean, listItem: PlannerFoodRecyclerItem){
        // The meal type id selects the list: 0 breakfast, 1 mid morning, 2 lunch, 3 mid afternoon,
        // 4 dinner, and any other id changes nothing. Removal uses removeIf, so every copy of the
        // id goes, while adding appends without a duplicate check. The remove path uses ?. and
        // does nothing without a user, but the add path uses !! and throws.
        when (meal.mealTypeModel.id) {
            0 -> {
                if (!addFood) {
                    mUser?.selectedPlannerFoodsBreakfast?.removeIf { it == listItem.firebaseID }
                    // For example, breakfast [vegA, "601"] minus vegA becomes ["601"]. No id from
                    // mVegetablesFoodsID is left, so "601" is removed too and the list ends up [].
                    if (mUser?.selectedPlannerFoodsBreakfast?.contains("601") == true
                        && !containsVegetables(mUser?.selectedPlannerFoodsBreakfast!!)
                    ) {
                        mUser?.selectedPlannerFoodsBreakfast?.removeIf { it == "601" }
                        this.run {
                            val specialSeasoning =
                                mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                            specialSeasoning?.isChecked = false
                        }
                    }
                } else {
                    mUser?.selectedPlannerFoodsBreakfast!!.add(listItem.firebaseID)
                    if (listItem.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodsBreakfast!!.contains("601")) {
                            mUser?.selectedPlannerFoodsBreakfast!!.add("601")
                            this.run {
                                val specialSeasoning =
                                    mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                                specialSeasoning?.isChecked = true
                            }
                        }

                    }
                }
            }

            2 -> {
                if (!addFood) {
                    mUser?.selectedPlannerFoodsLunch?.removeIf { it == listItem.firebaseID }
                    if (mUser?.selectedPlannerFoodsLunch?.contains("601") == true
                        && !containsVegetables(mUser?.selectedPlannerFoodsLunch!!)
                    ) {
                        mUser?.selectedPlannerFoodsLunch?.removeIf { it == "601" }
                        this.run {
                            val specialSeasoning =
                                mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                            specialSeasoning?.isChecked = false
                        }
                    }
                } else {
                    mUser?.selectedPlannerFoodsLunch!!.add(listItem.firebaseID)
                    if (listItem.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodsLunch!!.contains("601")) {
                            mUser?.selectedPlannerFoodsLunch!!.add("601")
                            this.run {
                                val specialSeasoning =
                                    mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                                specialSeasoning?.isChecked = true
                            }
                        }

                    }
                }
            }

            4 -> {
                if (!addFood) {
                    mUser?.selectedPlannerFoodsDinner?.removeIf { it == listItem.firebaseID }
                    if (mUser?.selectedPlannerFoodsDinner?.contains("601") == true
                        && !containsVegetables(mUser?.selectedPlannerFoodsDinner!!)
                    ) {
                        mUser?.selectedPlannerFoodsDinner?.removeIf { it == "601" }
                        this.run {
                            val specialSeasoning =
                                mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                            specialSeasoning?.isChecked = false
                        }
                    }
                } else {
                    mUser?.selectedPlannerFoodsDinner!!.add(listItem.firebaseID)
                    if (listItem.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodsDinner!!.contains("601")) {
                            mUser?.selectedPlannerFoodsDinner!!.add("601")
                            this.run {
                                val specialSeasoning =
                                    mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                                specialSeasoning?.isChecked = true
                            }
                        }

                    }
                }
            }

            3 -> {
                if (!addFood) {
                    mUser?.selectedPlannerFoodsMidAfternoon?.removeIf { it == listItem.firebaseID }
                    if (mUser?.selectedPlannerFoodsMidAfternoon?.contains("601") == true
                        && !containsVegetables(mUser?.selectedPlannerFoodsMidAfternoon!!)
                    ) {
                        mUser?.selectedPlannerFoodsMidAfternoon?.removeIf { it == "601" }
                        this.run {
                            val specialSeasoning =
                                mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                            specialSeasoning?.isChecked = false
                        }
                    }
                } else {
                    mUser?.selectedPlannerFoodsMidAfternoon!!.add(listItem.firebaseID)
                    if (listItem.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodsMidAfternoon!!.contains("601")) {
                            mUser?.selectedPlannerFoodsMidAfternoon!!.add("601")
                            this.run {
                                val specialSeasoning =
                                    mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                                specialSeasoning?.isChecked = true
                            }
                        }

                    }
                }
            }

            1 -> {
                if (!addFood) {
                    mUser?.selectedPlannerFoodsMidMorning?.removeIf { it == listItem.firebaseID }
                    if (mUser?.selectedPlannerFoodsMidMorning?.contains("601") == true
                        && !containsVegetables(mUser?.selectedPlannerFoodsMidMorning!!)
                    ) {
                        mUser?.selectedPlannerFoodsMidMorning?.removeIf { it == "601" }
                        this.run {
                            val specialSeasoning =
                                mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                            specialSeasoning?.isChecked = false
                        }
                    }
                } else {
                    mUser?.selectedPlannerFoodsMidMorning!!.add(listItem.firebaseID)
                    if (listItem.macroType == "Vegetables") {
                        if (!mUser?.selectedPlannerFoodsMidMorning!!.contains("601")) {
                            mUser?.selectedPlannerFoodsMidMorning!!.add("601")
                            this.run {
                                val specialSeasoning =
                                    mListPlannerFoodItem.firstOrNull { (it as PlannerFoodRecyclerItem).firebaseID == "601" } as PlannerFoodRecyclerItem?
                                specialSeasoning?.isChecked = true
                            }
                        }

                    }
                }
            }

            else -> {

            }
        }

    }

    /**
     * First it marks the meal type as having had items selected, and any id outside 0 to 4 throws
     * Failure.InconsistentData before anything is saved. Then, outside custom foods, createMeal
     * runs and the sheet dismisses on each emission of its result. In custom foods, outside
     * planner mode, the dated user-time changes are created. In planner mode, a copy of the meal's
     * list is pushed to RechangeViewModel and updateUserTimeChanges runs, and the sheet then
     * dismisses.
     */
    fun saveMealFoods() {
        when (mMeal?.mealTypeModel!!.id) {
            0 -> {
                PreferencesUtils.putBoolean(
                    mAppPreferences.sharedPreferences,
                    "HAS_SELECTED_BREAKFAST_ITEMS_FIRST_TIME",
                    true
                )
            }

            1 -> {
                PreferencesUtils.putBoolean(
                    mAppPreferences.sharedPreferences,
                    "HAS_SELECTED_MID_MORNING_ITEMS_FIRST_TIME",
                    true
                )
            }

            2 -> {
                PreferencesUtils.putBoolean(
                    mAppPreferences.sharedPreferences,
                    "HAS_SELECTED_LUNCH_ITEMS_FIRST_TIME",
                    true
                )
            }

            3 -> {
                PreferencesUtils.putBoolean(
                    mAppPreferences.sharedPreferences,
                    "HAS_SELECTED_MID_AFTERNOON_ITEMS_FIRST_TIME",
                    true
                )
            }

            4 -> {
                PreferencesUtils.putBoolean(
                    mAppPreferences.sharedPreferences,
                    "HAS_SELECTED_DINNER_ITEMS_FIRST_TIME",
                    true
                )
            }

            else -> {
                throw Failure.InconsistentData()
            }
        }
        if (!mIsCustomFoods){
            // Observing on viewLifecycleOwner requires the view to exist, so this must run while
            // the sheet is on screen, as it does from the click and dialog handlers.
            mPlanViewmodel.createMeal(mUser!!).observe(viewLifecycleOwner){
                dismiss()
            }
        }else{
            if (!mPlannerMode){
                mPlanViewmodel.createMealSpecificDateUserTimeChanges(mUser!!)
            }
            // Each branch passes toMutableList, a separate list, so later edits to mUser do not
            // alter what RechangeViewModel received. The !! throws when the meal's list is null.
            if (mPlannerMode){
                when (mMeal!!.mealTypeModel.id){
                    0 ->{
                        mRechangeViewModel.setSelectedFoods(mUser?.selectedPlannerFoodsBreakfast!!.toMutableList(), true)
                    }
                    2 ->{
                        mRechangeViewModel.setSelectedFoods(mUser?.selectedPlannerFoodsLunch!!.toMutableList(), true)
                    }
                    4 ->{
                        mRechangeViewModel.setSelectedFoods(mUser?.selectedPlannerFoodsDinner!!.toMutableList(), true)
                    }
                    1 ->{
                        mRechangeViewModel.setSelectedFoods(mUser?.selectedPlannerFoodsMidMorning!!.toMutableList(), true)
                    }
                    3 ->{
                        mRechangeViewModel.setSelectedFoods(mUser?.selectedPlannerFoodsMidAfternoon!!.toMutableList(), true)
                    }
                }
                mRechangeViewModel.updateUserTimeChanges(mUser!!)
            }
            if (mIsCustomFoods){
                dismiss()
            }
        }
    }

    /**
     * Only acts in planner mode. When the meal's list is not empty, the button gets the checked
     * style and reads "continue". When it is empty, or the id is unknown, it gets the plain style
     * and reads "skip".
     */
    fun updateSelectedHeader() {
        if (mPlannerMode) {
            val list = when (mMeal!!.mealTypeModel.id) {
                0 -> {
                    mUser?.selectedPlannerFoodsBreakfast
                }

                2 -> {
                    mUser?.selectedPlannerFoodsLunch
                }

                4 -> {
                    mUser?.selectedPlannerFoodsDinner
                }

                1 -> {
                    mUser?.selectedPlannerFoodsMidMorning
                }

                3 -> {
                    mUser?.selectedPlannerFoodsMidAfternoon
                }

                else -> {
                    null
                }
            }
            if (list != null && list.isNotEmpty()) {
                binding!!.btnContinue.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_subheader_checked)
                binding!!.tvContinue.text = getString(R.string.continue_)
                binding!!.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.checked))
            } else {
                binding!!.btnContinue.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_subheader)
                binding!!.tvContinue.text = getString(R.string.skip)
                binding!!.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tertiary))

            }
        }
    }

    /**
     * Each start in filter view puts the sheet fully expanded.
     */
    override fun onStart() {
        super.onStart()

        if (mIsFromFilterView)
            mBottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onResume() {
        super.onResume()
        println("isFromFilterView $mIsFromFilterView")
        println("mFromBuildMeal $mIsFromBuildMeal")
        println("mFromConfigurePlan $mIsFromConfigurePlan")
        println("mIsCustomFoods $mIsCustomFoods")
        // Build meal outside configure plan switches the sheet to full screen on every resume.
        if (mIsFromBuildMeal && !mIsFromConfigurePlan) ViewUtils.setFullScreen(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        // Without core data, the splash screen is started and no setup runs, so the sheet has no
        // listeners or observers.
        if (!isCoreDataAvailable()) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }

        val planSync = mPlanSyncViewModel.planSync.value
        val member = planSync?.fetchCurrentMember(mUserViewModel?.userID ?: "")

        // A synced member who is not the master sees a notice naming the master instead of the
        // list and the continue button, and tapping it dismisses the sheet. Favorites, my recipes
        // and build meal are not affected. When no master is found, neither visibility set is
        // applied, and setup still runs in every case.
        if (planSync != null && member != null && !member.isMaster && member.syncPlan && !mIsFromFavorites && !mIsFromMyRecipes && !mIsFromBuildMeal) {
            val master = planSync.members.firstOrNull { it.isMaster }
            if (master != null) {
                binding!!.tvSyncPlan.text = getString(R.string.plan_synced_with, master.name)
                ViewUtils.setVisible(binding!!.rvFoods, false)
                binding!!.layoutSyncPlan.visibility = View.VISIBLE
                ViewUtils.setVisible(binding!!.btnContinue, false)
                binding!!.layoutSyncPlan.setOnClickListener { dismiss() }
            }
        } else {
            ViewUtils.setVisible(binding!!.rvFoods, true)
            binding!!.layoutSyncPlan.visibility = View.INVISIBLE
            ViewUtils.setVisible(binding!!.btnContinue, true)
        }

        setupViews()
        setupListeners()
        setupObservers()
    }


    /**
     * Validates the current meal's selection before saving. An empty list outside custom foods
     * shows a warning whose two button handlers are empty. Otherwise the selected foods are
     * counted per category and compared with the minimums from setupViews, and only configure
     * plan, custom foods or build meal can show the missing-category dialog. Every other outcome
     * calls saveMealFoods directly. Unknown meal ids throw Failure.InconsistentData.
     */
    fun checkSelectedFoods(){
        val isEmpty = when (mMeal?.mealTypeModel!!.id) {
            0 -> {
                mUser?.selectedPlannerFoodsBreakfast!!.isEmpty()
            }

            1 -> {
                mUser?.selectedPlannerFoodsMidMorning!!.isEmpty()
            }

            2 -> {
                mUser?.selectedPlannerFoodsLunch!!.isEmpty()
            }

            3 -> {
                mUser?.selectedPlannerFoodsMidAfternoon!!.isEmpty()
            }

            4 -> {
                mUser?.selectedPlannerFoodsDinner!!.isEmpty()
            }

            else -> {
                throw Failure.InconsistentData()
            }
        }

        if (isEmpty && !mIsCustomFoods) {
            ViewUtils.showAlertDialog(
                this,
                AlertDialogObject(
                    title = " ",
                    message = getString(R.string.warning_selected_foods),
                    backgroundResource = 0,
                    ok = getString(R.string.go_back),
                    cancel = getString(R.string.continue_without_foods),
                    okButton = {

                    },
                    cancelButton = {

                    },
                    cancelable = true,
                    fromComposable = false,
                    composable = {},
                    tag = "",
                    showCloseIcon = false
                )
            )
        } else {

            val mCurrentSelectedFoods = when (mMeal?.mealTypeModel!!.id) {
                0 -> {
                    mUser?.selectedPlannerFoodsBreakfast
                }

                2 -> {
                    mUser?.selectedPlannerFoodsLunch
                }

                4 -> {
                    mUser?.selectedPlannerFoodsDinner
                }

                1 -> {
                    mUser?.selectedPlannerFoodsMidMorning
                }

                3 -> {
                    mUser?.selectedPlannerFoodsMidAfternoon
                }

                else -> {
                    null
                }
            }

            if (mCurrentSelectedFoods != null) {

                // A food counts when its firestoreId is among the meal's selected ids, and it is
                // then kept by plannerCategoryRaw. plannerFoods.value!! throws if the planner
                // foods have not loaded.
                val proteins = mFilterViewModel.plannerFoods.value!!.filter {
                    mCurrentSelectedFoods.any { e ->
                        e == it.firestoreId
                    }
                }.toMutableList().filter {
                    it.plannerCategoryRaw == "Proteins"
                }
                val carbs = mFilterViewModel.plannerFoods.value!!.filter {
                    mCurrentSelectedFoods.any { e ->
                        e == it.firestoreId
                    }
                }.toMutableList().filter {
                    it.plannerCategoryRaw == "Carbs"
                }
                val fats = mFilterViewModel.plannerFoods.value!!.filter {
                    mCurrentSelectedFoods.any { e ->
                        e == it.firestoreId
                    }
                }.toMutableList().filter {
                    it.plannerCategoryRaw == "Fats"
                }
                val fruits = mFilterViewModel.plannerFoods.value!!.filter {
                    mCurrentSelectedFoods.any { e ->
                        e == it.firestoreId
                    }
                }.toMutableList().filter {
                    it.plannerCategoryRaw == "Fruits"
                }

                val carbsLabel = "Carbs"
                val fatsLabel = "Fats"
                val proteinsLabel = "Proteins"
                val fruitsLabel = "Fruits"
                var missingCategoriesLabel = ""
                var shouldShowWarning = false

                // Later checks overwrite the label, so the last short category is the one named.
                // With minimums of 1 each and a selection of one protein, no carbs, no fats and
                // one fruit, "Carbs" is set and then replaced by "Fats".
                if (proteins.size < this.proteins) {
                    shouldShowWarning = true
                    missingCategoriesLabel = proteinsLabel
                }
                if (carbs.size < this.carbs) {
                    shouldShowWarning = true
                    missingCategoriesLabel = carbsLabel
                }
                if (fats.size < this.fats) {
                    shouldShowWarning = true
                    missingCategoriesLabel = fatsLabel
                }

                if (fruits.size < this.fruitsAndVegetables) {
                    shouldShowWarning = true
                    missingCategoriesLabel = fruitsLabel
                }

                if (shouldShowWarning && (mIsFromConfigurePlan || mIsCustomFoods || mIsFromBuildMeal)) {
                    missingFoods = true
                    val mealName = mMeal?.mealTypeModel!!.fetchMealNameWithSelectedLanguage(requireContext(), mUserViewModel!!)
                    // foodLabel is the section index, from 0 for proteins to 4 for fruits. It is
                    // also the position the list scrolls to when "stay here" is chosen. An
                    // unmatched label gives -1, which saves without a dialog.
                    val foodLabel = when (missingCategoriesLabel) {
                        "Proteins" -> 0
                        "Carbs" -> 1
                        "Fats" -> 2
                        "Dairy and Beverages" -> 3
                        "Fruits" -> 4
                        else -> -1
                    }

                    if (foodLabel != -1){
                        // The category name is localized through a context for the user's
                        // language. language!! throws if it is unset.
                        val context = ViewUtils.getLocalizedContext(requireContext(), mUserViewModel?.language!!)
                        when(missingCategoriesLabel){
                            "Proteins" -> {
                                missingCategoriesLabel = context.getString(R.string.proteins_category)
                            }
                            "Carbs" -> {
                                missingCategoriesLabel = context.getString(R.string.carbohydrates)
                            }
                            "Fats" -> {
                                missingCategoriesLabel = context.getString(R.string.fats)
                            }
                            "Dairy and Beverages" -> {
                                missingCategoriesLabel = context.getString(R.string.dairy_and_beverages)
                            }
                            "Fruits" -> {
                                missingCategoriesLabel = context.getString(R.string.fruits_category)
                            }
                            "Salad" -> {
                                missingCategoriesLabel = context.getString(R.string.salad)
                            }
                            "Vegetables" -> {
                                missingCategoriesLabel = context.getString(R.string.veggies)
                            }
                            "Special Seasonings" -> {
                                missingCategoriesLabel = context.getString(R.string.spice)
                            }
                        }

                        // The dialog cannot be dismissed without a choice. "Skip" saves the
                        // selection as it is, and "stay here" scrolls to position foodLabel so the
                        // user can add foods.
                        ViewUtils.showAlertDialog(
                            this,
                            AlertDialogObject(
                                title = getString(R.string.complete_your_meal_with_foods),
                                message = getString(
                                    R.string.building_a_complete_meal_involves_incorporating_foods_from_each_of_the_available_categories_such_as_proteins_carbs_fats_your_selected_meal_lacks_missing_categories_are_proteins_carbs_fats_ensuring_a_diverse_selection_from_each_category_will_enrich_your_culinary_experience_and_provide_you_with_a_complete_well_rounded_dining_option_go_ahead_and_enhance_your_meal_by_including_foods_from_all_the_essential_categories,
                                    missingCategoriesLabel,
                                    mealName,
                                    missingCategoriesLabel
                                ),
                                ok = getString(R.string.skip),
                                cancel = getString(R.string.stay_here),
                                okButton = {
                                    saveMealFoods()
                                },
                                cancelButton = {
                                    binding!!.rvFoods.smoothScrollToPosition(foodLabel)
                                },
                                cancelable = false,
                                fromComposable = false,
                                composable = {},
                                tag = "",
                                showCloseIcon = false
                            )
                        )

                    }else saveMealFoods()

                } else saveMealFoods()

            }else saveMealFoods()

        }
    }

    /**
     * The theme is chosen here, before onCreateDialog reads theme: PlanDialogTheme in planner
     * mode, otherwise DialogTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        if (mPlannerMode){
            setStyle(STYLE_NORMAL, R.style.PlanDialogTheme)
        }else setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The SheetDialog gets this fragment and the theme set in onCreate, and
        // BottomSheetShowListener is attached for when it is shown. Both are given the same value,
        // 18.
        val dialog: Dialog = SheetDialog(this, requireContext(), theme, 18)
        dialog.setOnShowListener(BottomSheetShowListener(this, 18))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without being attached to the container, and its root becomes
        // the fragment's view.
        binding = FastingMainBinding.inflate(inflater,container,false)
        return binding!!.root
    }


    /**
     * Reports changes on each view teardown. Plain filter view returns the edited user under
     * "CALLBACK_AVAIALBLE_FOODS_CHANGES", spelled exactly as written, which a listener must match.
     * Favorites and my recipes send empty bundles, since their selections already sit in the
     * shared FilterState. Other modes that are not custom foods post -1 to mSelectedPosition.
     * Custom foods report the added and removed flags.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (mIsFromFilterView) {
            if (!mIsFromFavorites && !mIsFromMyRecipes) {
                val bundle = Bundle()
                bundle.putSerializable("userCopy", mUser)
                setFragmentResult("CALLBACK_AVAIALBLE_FOODS_CHANGES", bundle)
            } else {
                if (mIsFromFavorites) setFragmentResult(
                    "CALLBACK_AVAILABLE_FOODS_CHANGES_FAVORITES",
                    Bundle()
                )
                else if (mIsFromMyRecipes) setFragmentResult(
                    "CALLBACK_AVAILABLE_FOODS_CHANGES_MYRECIPES",
                    Bundle()
                )
            }

        }else if (!mIsCustomFoods){
            mFilterViewModel.mSelectedPosition.postValue(-1)
        }else{
            println("is custom food")
            mUser?.let {
                mPlanViewmodel
            }

            val bundle = Bundle()
            bundle.putBoolean("addedFoods", addedFoods)
            bundle.putBoolean("removedFoods", removedFoods)
            setFragmentResult("CALLBACK_CUSTOM_FOODS", bundle)
        }

    }

    /**
     * Returns true when any id in list is one of mVegetablesFoodsID. An empty list gives false.
     * mVegetablesFoodsID is set by buildFoodItems, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    fun containsVegetables(list: ArrayList<String>): Boolean {

        // It stops at the first vegetable id found in list. Each check is a linear contains, so
        // the cost grows with both list sizes.
        mVegetablesFoodsID.forEach {
            if (list.contains(it)) return true
        }
        return false
    }

}
