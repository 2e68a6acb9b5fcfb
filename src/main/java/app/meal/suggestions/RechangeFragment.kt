/*
 * Shows a bottom-sheet dialog where the user swaps a meal for suggested recipes or simple foods.
 * When core data is available, onViewCreated calls initializeContent. That method clears the
 * weekly recommended recipes, then runs setupViews, setupListeners and setupObservers in that
 * order. setupViews resets session flags on the activity-scoped RechangeViewModel, picks the
 * meal's filter preferences, calls configureSuggestions and then starts loading foods or recipes.
 * Results come back through observers and coroutine collectors, which drive showSuggestionList,
 * showLoadingState and the pagers. onDestroyView clears the shared plan state, reports a close
 * without swap or save, and stores the current pager page.
 */
package app.meal.suggestions

import app.ui.callbacks2.RechangePagerAdapter
import app.ui.callbacks2.RechangeAdapter as RechangeSuggestionsAdapter
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Dinner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Lunch
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeSavedInteractor
import app.binding.FragmentRechangeBinding
import app.util.dates.startOfDay
import extensions.observeSafely
import filters.RechangeFilterViewModel
import app.ui.actions2.deepCopy
import helpers.isActiveFor
import helpers.isAddedAndVisible
import helpers.keepScreenOn
import helpers.setDebouncedClickListener
import helpers.showIf
import helpers.showSnackbar
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import records.mealIterator
import tabs.MealTabsViewModel
import androidx.transition.AutoTransition as ViewTransition

/**
 * Implements RechangeSavedInteractor, so it can show the snackbar for a removed saved item, and
 * passes itself twice to the suggestions adapter it builds.
 */
class RechangeFragment : InjectableCoachBottomSheet(), RechangeSavedInteractor {

    /**
     * Set in onCreateView and read with !! throughout, so any method that touches views must run
     * while the view exists.
     */
    var binding: FragmentRechangeBinding? = null
    /**
     * Read lazily on first access; throws if the "ARGS_MEAL" argument is missing or is not a Meal.
     */
    val meal: Meal by lazy { requireArguments().getSerializable("ARGS_MEAL") as Meal }

    var recipeList = ArrayList<Any>()

    val pendingRecipes = ArrayList<Any>()

    /** Held while the pager's pages are replaced, so two page lists are not applied at once. */
    val updateMutex = kotlinx.coroutines.sync.Mutex()
    /**
     * Built on the first call to showSuggestionList that gets a non-empty list; later calls reuse
     * it and only swap its items.
     */
    var recipesAdapter: RechangeSuggestionsAdapter? = null
    private val suggestionsScrollListener = object : RecyclerView.OnScrollListener() {}
    var isFirstLoad = false

    /**
     * Scoped to the activity, so its flags and LiveData outlive this sheet; this is why setupViews
     * and onDestroyView reset them.
     */
    val recipesViewModel: RechangeViewModel by activityViewModels()

    var isPremiumChecked = false

    var savedScrollPosition = 0
    var savedPagePosition = 0

    var pagerAdapter: RechangePagerAdapter? = null
    private var foodPagerAdapter: RechangePagerAdapter? = null

    /** The adapter of the recipes carousel (the recipe pages shown). */
    var pendingSelection: RechangePagerAdapter? = null

    @Inject
    lateinit var draletoCoachSharedDataRepository: DraletoCoachSharedDataRepository

    var mealTypeId = 0

    private val filterViewModel: RechangeFilterViewModel by activityViewModels()
    var isAnimationShown = false
    internal val tabViewModel: MealTabsViewModel by activityViewModels()

    /**
     * Nullable because the arguments bundle may be absent; configureSuggestions tests it with ==
     * true, so null counts as false.
     */
    private val isFromPlanner: Boolean? by lazy { arguments?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT") }

    /**
     * Forwarded to the suggestions adapter's constructor.
     */
    val showPlanner: Boolean by lazy { requireArguments().getBoolean("showPlanner") }

    /**
     * Decides the header background and whether the build-meal source or the meal source is saved
     * in initializeContent.
     */
    internal val isBuildMealMode: Boolean by lazy { requireArguments().getBoolean("IS_FROM_MEAL_BUILDER") }

    private val filterResultLauncher =
        registerForActivityResult(androidx.fragment.app.X(false)) { }

    private val callbackLauncher =
        registerForActivityResult(androidx.fragment.app.X(false)) { }

    val onMealChangedListener = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {}

    val onPageChangedListener = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {}

    /**
     * Records "recipe" as the last build-meal position, shows the loading layout, and asks the
     * view model to load recipes for the plan's daily record; it throws if that record or
     * mUserViewModel is null.
     */
    fun showRecipes() {
        showLoadingState(recipesViewModel.isRecipeMode.value == true)
        sharedPreferences.prefs.edit()
            .putString("LAST_POSITION_BUILD_MEAL", "recipe").apply()
        recipesViewModel.setLoadingVisible(true)
        recipesViewModel.loadRecipes(
            mPlanViewmodel.dailyRecord.value!!,
            mUserViewModel!!,
            sharedPreferences
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog reads theme, so the bottom-sheet theme
        // reaches the dialog it builds.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialogTheme = theme
        val dialog = object : BottomSheetDialog(context, dialogTheme) {}
        // Kept in the inherited mBottomSheetDialog field so other members can reach the dialog.
        mBottomSheetDialog = dialog
        dialog.setOnShowListener { }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = FragmentRechangeBinding.inflate(inflater, container, false)
        val rootView = binding!!.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mPlanViewmodel.rechangeItems.clear()
        mPlanViewmodel.rechangeItems.addAll(arrayListOf())
        // Posting null leaves observers of rechangeEvent with a cleared value instead of the last
        // event.
        mPlanViewmodel.rechangeEvent.postValue(null)

        // Clears the pending changes, saved items, suggestions and selections (-1 meaning none) so
        // the next opening of the sheet starts empty.
        recipesViewModel.hasPendingChanges = false
        recipesViewModel.savedItems = arrayListOf()
        recipesViewModel.suggestions.value = emptyList()

        recipesViewModel.selectedRecipeIndex.value = -1
        recipesViewModel.selectedFoodIndex.value = -1
        val premiumUser = mUserViewModel
        // Reports "recipes" only in recipe mode for a premium user who interacted but neither
        // swapped nor saved a recipe. The else branch needs isRecipeMode to be exactly false, so a
        // null mode reports nothing. For example, food mode with foodSaved true sends no event.
        if (
            !recipesViewModel.recipeSwapped &&
            !recipesViewModel.recipeSaved &&
            recipesViewModel.isRecipeMode.value == true &&
            premiumUser != null &&
            premiumUser.isPremium &&
            recipesViewModel.hasInteracted
        ) {
            draletoAnalyticManager.trackRechangeClosed("recipes")
        } else if (
            !recipesViewModel.foodSwapped &&
            !recipesViewModel.foodSaved &&
            recipesViewModel.isRecipeMode.value == false
        ) {
            if (mUserViewModel != null && mUserViewModel!!.isPremium && recipesViewModel.hasInteracted) {
                draletoAnalyticManager.trackRechangeClosed("simpleFoods")
            }
        }
        // Looks up the rechange record of the current meal by id and saves a copy holding the page
        // of the pager that matches the mode; with no record or no current meal, nothing is saved.
        recipesViewModel.rechangeData.value?.let { list ->
            list.find {
                val currentMeal = recipesViewModel.currentMeal.value
                currentMeal != null && it.mealId == currentMeal.id
            }
                ?.let { record ->
                    if (recipesViewModel.isRecipeMode.value == true) {
                        recipesViewModel.saveRechangeData(record.copy(pagePosition = binding!!.recipesPager.currentItem))
                    } else {
                        recipesViewModel.saveRechangeData(record.copy(pagePosition = binding!!.foodsPager.currentItem))
                    }
                }
        }

        // Clears the chat messages kept under the "forYou" key of the shared coach repository.
        draletoCoachSharedDataRepository.clearChatMessages("forYou")

        mPlanViewmodel.rechangeMealContext = null
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on each time the sheet resumes.
        keepScreenOn(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views, listeners and observers are wired only when isCoreDataAvailable returns true.
        if (isCoreDataAvailable()) {
            initializeContent()
        }
    }

    /**
     * Records "food" as the last position, shows the foods loading layout, and sends every
     * emission of the generated food list to a RechangesResponseObserver of kind 1; isFromCallback
     * is passed on to generateFoodList unchanged.
     */
    fun showFoodList(isFromCallback: Boolean) {
        sharedPreferences.prefs.edit()
            .putString("LAST_POSITION_BUILD_MEAL", "food").apply()
        showLoadingState(recipesViewModel.isRecipeMode.value == true)
        recipesViewModel.setLoadingVisible(true)

        val foodsData = recipesViewModel.generateFoodList(
            isFromCallback,
            mCurrentDailyRecordViewModel!!
        )

        foodsData.observeSafely(viewLifecycleOwner) { RechangesResponseObserver(this, 1).onChanged(it) }
    }

    fun initializeContent() {
        // The recommended recipe ids are cleared once a week, on Mondays
        if (sharedPreferences.fetchRecommendedRecipesModel() != null) {
            val calendar = Calendar.getInstance()
            // Compares the result of c() with the start of the day of the last clear time, using 0
            // when no model is stored.
            val isAfterLastClearMonday =
                com.google.android.gms.internal.mlkit_common.a_2.c() >
                    startOfDay(
                        Date(sharedPreferences.fetchRecommendedRecipesModel()?.lastClearDateTimeMilis ?: 0L)
                    ).time

            val isCurrentDayMonday = calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY
            // Both conditions must hold, so on any other weekday the stored list stays untouched.
            if (isCurrentDayMonday && isAfterLastClearMonday) {
                Log.d("RECIPE_MODEL", "CLEARRR BY MONDAY")
                // copy's first two constructor arguments receive an empty list and the current
                // time, which becomes the new lastClearDateTimeMilis.
                sharedPreferences.saveRecommendedRecipesModel(
                    sharedPreferences.fetchRecommendedRecipesModel()
                        ?.copy(arrayListOf(), Date().time)
                )
            }
        }

        setupViews()
        setupListeners()

        // Both branches store the same "build_meal" value, but under different preference entries
        // chosen by the mode.
        if (isBuildMealMode) {
            sharedPreferences.saveBuildMealSource("build_meal")
        } else {
            sharedPreferences.saveMealSource("build_meal")
        }

        // Observers are registered after setupViews has already started loading, so they pick up
        // its results through the view model's current values.
        setupObservers()
    }

    override fun setupListeners() {
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }

        binding!!.recipesTab.setContent { }
        binding!!.foodsTab.setContent { }

        // Taps closer than 1200 ms apart are ignored.
        setDebouncedClickListener(1200L, binding!!.coachButton, this) { }

        // The two fragment result listeners are registered only when isActiveFor returns true for
        // this sheet.
        if (isActiveFor(this)) {
            setFragmentResultListener("IS_FROM_RECHANGES") { _, _ -> }
            setFragmentResultListener("CALLBACK_FILTER_RECIPES") { _, _ -> }
        }
        ViewTransition().setDuration(250L)
    }

    /**
     * Prepares the view model for a new suggestion search: it fixes missing targets, sets the meal
     * type, the calorie range, the cooking time, the food filters and the planner foods.
     */
    fun configureSuggestions() {
        // Takes the first meal of the plan's daily record whose meal type id matches this meal's.
        val newMeal =
            mealIterator(mPlanViewmodel.dailyRecord.value!!).asSequence()
                .firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }
        // A negative calorie target counts as unset. For example, -1.0 makes Meal.createMeal
        // rebuild the targets, and its four values are copied onto this sheet's meal, not onto the
        // found one.
        if (newMeal != null && newMeal.targetCalories < 0.0) {
            val createdMeal = Meal.createMeal(
                mPlanViewmodel.dailyRecord.value!!,
                newMeal.mealTypeModel.id,
                mUserViewModel!!,
                requireContext()
            )
            meal.targetCalories = createdMeal.targetCalories
            meal.targetProteins = createdMeal.targetProteins
            meal.targetCarbs = createdMeal.targetCarbs
            meal.targetFats = createdMeal.targetFats
        }
        tabViewModel.setRechangeVisible(true)

        recipesViewModel.suggestions.value = emptyList()

        recipesViewModel.setMealType(meal.mealTypeModel.id)
        // My recipes are shown when the sheet came from the planner or when the diet's planner
        // suggestion value is 0.
        val showMyRecipes = isFromPlanner == true ||
            mUserViewModel!!.diet.plannerSuggestionValueWithoutBothSelection == 0

        recipesViewModel.initSuggestions(
            mMenuSharedViewModels.userData.value!!,
            showMyRecipes,
            true
        )
        // Uses the saved filter range only when both ends are set. A start of 300 and an end of
        // 500 gives 300f..500f; otherwise the meal's own suggestion range pair is used.
        val caloriesRange =
            if (recipesViewModel.filterPreferences.value?.rangeCaloriesStart != null &&
                recipesViewModel.filterPreferences.value!!.rangeCaloriesEnd != null
            ) {
                recipesViewModel.filterPreferences.value!!.rangeCaloriesStart!!.toFloat()..
                    recipesViewModel.filterPreferences.value?.rangeCaloriesEnd!!.toFloat()
            } else {
                meal.targetRangeCaloriesMealSuggestions.first.toFloat()..
                    meal.targetRangeCaloriesMealSuggestions.second.toFloat()
            }

        // True unless the preference is explicitly false, so missing preferences still filter by
        // selected foods.
        val filterFoods = recipesViewModel.filterPreferences.value?.isSelectedFoodFilterSelected != false
        val recipeFilters = recipesViewModel.filterPreferences.value?.fetchRecipeFilters() ?: listOf()
        // Falls back to 45 minutes when no cooking time is saved.
        val cookingTime = recipesViewModel.filterPreferences.value?.cookingTime ?: 45f
        recipesViewModel.cookingTime.value = cookingTime.toFloat()
        recipesViewModel.setCaloriesRange(caloriesRange)
        recipesViewModel.useSelectedFoods.value = filterFoods
        recipesViewModel.isPremiumUser.value = mUserViewModel!!.isPremium
        var foodsPlanner = listOf<String>()
        mUserViewModel!!.let {
            // Picks the planner foods for the meal's subtype; any other Meal subtype leaves the
            // list empty.
            when (meal) {
                is Breakfast -> foodsPlanner = it.selectedPlannerFoodsBreakfast
                is MidMorning -> foodsPlanner = it.selectedPlannerFoodsMidMorning
                is Lunch -> foodsPlanner = it.selectedPlannerFoodsLunch
                is MidAfternoon -> foodsPlanner = it.selectedPlannerFoodsMidAfternoon
                is Dinner -> foodsPlanner = it.selectedPlannerFoodsDinner
            }
        }

        recipesViewModel.setPlannerFoods(
            foodsPlanner,
            false
        )

        // Stored as a set, so duplicate recipe filters collapse into one.
        recipesViewModel.recipeFilters.value = recipeFilters.toSet()
    }

    override fun setupObservers() {
        recipesViewModel.failureLiveData.observe(viewLifecycleOwner) { }

        // Null user values are ignored, so userState keeps its last non-null user.
        mMenuSharedViewModels.userData.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                recipesViewModel.userState.update(user)
            }
        }

        // Each collector hands its flow's values to the matching screen update (RechangeUpdateCollector
        // kinds 0 to 9) or pager input.
        lifecycleScope.launch { ScreenCollectorLambda(this@RechangeFragment).collect() }
        lifecycleScope.launch { FlowCollectingLambda(this@RechangeFragment) }

        recipesViewModel.mealChanges.observe(viewLifecycleOwner) { }

        lifecycleScope.launch { collectSortFlow() }
        lifecycleScope.launch { collectRecipesWithLifecycle() }
        lifecycleScope.launch { PlanTabFlowCollector(this@RechangeFragment)(this) }
        lifecycleScope.launch { PlanTabEventCollector(this@RechangeFragment)(this) }
        lifecycleScope.launch { PlanTabStateCollector(this@RechangeFragment)(this) }

        mPlanViewmodel.failureLiveData.observe(viewLifecycleOwner) { }

        lifecycleScope.launch { PlanTabNotifyCollector(this@RechangeFragment)(this) }
        lifecycleScope.launch { PlanTabDayCollector(this@RechangeFragment)(this) }
        lifecycleScope.launch { PlanTabOptionCollector(this@RechangeFragment)(this) }
        lifecycleScope.launch { DragStateCollector(this@RechangeFragment).collect() }
        lifecycleScope.launch { SwipeStateCollector(this@RechangeFragment).collect() }
    }

    override fun setupViews() {
        // The build-meal header background is applied only while the sheet is added and visible.
        if (isBuildMealMode && isAddedAndVisible()) {
            binding!!.headerLayout.background =
                ContextCompat.getDrawable(requireContext(), 2131099814)
        }
        // Resets the session flags that onDestroyView reads when it decides on the close report.
        recipesViewModel.isFirstLoad = true
        recipesViewModel.recipeSwapped = false
        recipesViewModel.filtersChanged = false
        recipesViewModel.foodSwapped = false
        recipesViewModel.recipeSaved = false
        recipesViewModel.foodSaved = false
        recipesViewModel.hasInteracted = false
        filterViewModel.setFilterApplied(false)
        recipesViewModel.isListShown.value = false
        // Meal data, user and current meal are pushed into the view model before filters and
        // suggestions are set up, since configureSuggestions reads the user and meal.
        recipesViewModel.loadMealData(mCurrentDailyRecordViewModel!!)
        recipesViewModel.userState.update(mMenuSharedViewModels.userData.value)
        recipesViewModel.currentMeal.update(meal)
        if (recipesViewModel.isListShown.value) {
            recipesViewModel.isListShown.value = false
        }
        val selectedMeal = meal
        val typeId = selectedMeal.mealTypeModel.id
        // Throws if the user has no preferences object.
        val preferences = mUserViewModel!!.preferences!!
        val savedFilter = preferences.mealSuggestionFilterPreferences
            ?.firstOrNull { it.mealType == selectedMeal.mealTypeModel.id }
        // Uses the saved filter for this meal type when one exists. Otherwise it uses the default
        // filter and persists it on a deep copy of the user. For example, filters for types 1 and
        // 3 plus a default for type 2 are saved as 1, 3, 2.
        if (savedFilter != null) {
            recipesViewModel.mealFilterPreferences.update(savedFilter)
        } else {
            val defaultFilter =
                MealSuggestionFilterPreferences.fetchMealSuggestionFilterPreferencesDefault(typeId)
            recipesViewModel.mealFilterPreferences.update(defaultFilter)
            val user = mUserViewModel!!.deepCopy()
            val filters = ArrayList(user.preferences!!.mealSuggestionFilterPreferences ?: emptyList())
            filters.add(defaultFilter)
            // Keeps a single filter per meal type
            user.preferences!!.mealSuggestionFilterPreferences =
                ArrayList(filters.distinctBy { it.mealType })
            recipesViewModel.saveUser(user)
        }
        // The food locale comes from the user's country and database language and is set before
        // configureSuggestions starts the suggestion search.
        recipesViewModel.setupFoodLocale(
            requireContext(),
            mUserViewModel!!.country,
            mUserViewModel!!.databaseLanguage
        )
        configureSuggestions()
        binding!!.mealName.text = meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
            requireContext(),
            mUserViewModel!!
        )
        binding!!.suggestionsList.showIf(false)
        // Only an explicit false selects foods; a true or null mode loads recipes.
        if (recipesViewModel.isRecipeMode.value == false) {
            showFoodList(false)
        } else {
            showRecipes()
        }
        // The initial page is handled by its own collector, launched after loading has started.
        lifecycleScope.launch { InitialPageCollector(this@RechangeFragment).collect() }
        binding!!.filtersBar.setContent { }
    }

    override fun showRemovedRechangeSaved() {
        // Shown as a non-error snackbar with a bottom margin of 50.
        showSnackbar(
            binding!!.root,
            getString(R.string.menu_removed_rechange),
            iconRes = R.drawable.ic_like_recipe_outline,
            isError = false,
            bottomMargin = 50
        )
    }

    /**
     * Shows the given suggestions in the list, or the empty state when there are none. It brackets
     * the work with setListUpdating(true) and setListUpdating(false).
     */
    fun showSuggestionList(list: List<Any>) {
        showLoadingState(recipesViewModel.isRecipeMode.value == true)
        recipesViewModel.setListUpdating(true)
        // An empty input falls back to the view model's default suggestions; only if those are
        // empty too is the empty state shown.
        val ingredients = if (list.isEmpty()) {
            recipesViewModel.defaultSuggestions()
        } else {
            list
        }

        // When no adapter exists and the list is empty, the adapter stays null and a later
        // non-empty call creates it.
        if (recipesAdapter == null) {
            if (ingredients.isNotEmpty()) {
                recipesAdapter = RechangeSuggestionsAdapter(
                    requireContext(),
                    ingredients,
                    mUserViewModel!!,
                    this,
                    mPlanViewmodel.dailyRecord.value!!,
                    this,
                    recipesViewModel,
                    draletoAnalyticManager,
                    filterResultLauncher,
                    mPlanViewmodel,
                    showPlanner
                )
                binding!!.suggestionsList.adapter = recipesAdapter

                // Configurar el RecyclerView
                binding!!.suggestionsList.layoutManager = LinearLayoutManager(
                    requireContext()
                )

                (binding!!.emptyState.emptyStateContainer as ConstraintLayout).showIf(false)
                binding!!.suggestionsList.showIf(true)
            } else {
                // The food mode shows the phone image; the recipe mode and a null mode show the
                // empty box image.
                if (recipesViewModel.isRecipeMode.value == false) {
                    (binding!!.emptyState.emptyStateImage as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.refactor_phone
                        )
                    )
                } else {
                    (binding!!.emptyState.emptyStateImage as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.woman_empty_box
                        )
                    )
                }

                (binding!!.emptyState.emptyStateContainer as ConstraintLayout).showIf(true)
                binding!!.suggestionsList.showIf(false)
            }
        } else {
            if (ingredients.isEmpty()) {
                if (recipesViewModel.isRecipeMode.value == false) {
                    (binding!!.emptyState.emptyStateImage as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.refactor_phone
                        )
                    )
                } else {
                    (binding!!.emptyState.emptyStateImage as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.woman_empty_box
                        )
                    )
                }

                (binding!!.emptyState.emptyStateContainer as ConstraintLayout).showIf(true)
                binding!!.suggestionsList.showIf(false)
            } else {
                (binding!!.emptyState.emptyStateContainer as ConstraintLayout).showIf(false)
                binding!!.suggestionsList.showIf(true)

                // Replaces the adapter's items and redraws the whole list.
                recipesAdapter?.apply {
                    this.items = ingredients
                    notifyDataSetChanged()
                }
            }
        }
        recipesViewModel.setListUpdating(false)
        // Removing the listener before adding it keeps repeated calls from registering it more
        // than once.
        binding!!.suggestionsList.removeOnScrollListener(suggestionsScrollListener)
        binding!!.suggestionsList.addOnScrollListener(suggestionsScrollListener)
    }

    /**
     * Callers pass isRecipeMode == true, so true shows the recipes loading layout and false or a
     * null mode shows the foods layout.
     */
    fun showLoadingState(isInvisible: Boolean) {
        // Once the list is already shown, loading is hidden and the list stays visible instead of
        // being replaced by a loader.
        if (recipesViewModel.isListShown.value) {
            binding!!.recipesLoadingLayout.showIf(false)
            binding!!.foodsLoadingLayout.showIf(false)
            binding!!.suggestionsList.showIf(true)

            recipesViewModel.setLoadingVisible(false)
            return
        }

        recipesViewModel.setListUpdating(false)

        if (isInvisible) {
            binding!!.recipesLoadingLayout.showIf(true)
            binding!!.foodsLoadingLayout.showIf(false)
        } else {
            binding!!.recipesLoadingLayout.showIf(false)
            binding!!.foodsLoadingLayout.showIf(true)
        }

        // The overlay is made invisible rather than gone, so it keeps its space in the layout.
        binding!!.loadingOverlay.visibility = View.INVISIBLE

        binding!!.suggestionsList.showIf(false)
    }

    /**
     * Plays a peek hint on the pager while blocking swipes during it.
     */
    fun playPagerHintAnimation(pager: ViewPager2) {
        // The hint animation is shown only once
        if (sharedPreferences.prefs.getBoolean("RECHANGE_VIEWPAGER_ANIMATION_SHOWN", false)) {
            return
        }
        // The flag is written before the animation starts, so the hint counts as shown even if its
        // coroutine is cancelled.
        sharedPreferences.prefs.edit()
            .putBoolean("RECHANGE_VIEWPAGER_ANIMATION_SHOWN", true).apply()
        pager.isUserInputEnabled = false

        // invokeOnCompletion runs on normal end and on cancellation alike, so user input is always
        // enabled again after the peek.
        lifecycleScope.launch(Dispatchers.Main) { PeekCoroutine(pager, this@RechangeFragment).peek() }.invokeOnCompletion {
            pager.isUserInputEnabled = true
        }
        lifecycleScope.launch { }
    }
}
