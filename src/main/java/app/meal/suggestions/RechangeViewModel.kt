package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechangeResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import java.util.Date
import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.callbacks.FoodsSavedCallback
import app.data.preferences.AppPreferences
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechange
import kotlinx.coroutines.flow.MutableSharedFlow
import app.diary.PlanCalendarViewModel
import app.FoodRepository
import app.locale.Labelled
import app.locale.RecipeFilterTypeC
import app.locale.RecipeFilterTypeD
import app.locale.RecipeFilterTypeG
import app.locale.RecipeFilterTypeJ
import app.locale.RecipeFilterTypeK
import app.locale.RecipeSortFilter
import app.locale.SuggestionType
import repository.DailyRecordRepository
import app.progress.FetchDataUseCase
import app.meal.IteratorWrapper
import meals.MealPlanRepository
import app.meal.suggestions.MealSuggestionsLoader
import meals.MealSuggestionsRepository
import app.planner.PlannerMealState
import app.sync.UserRepository
import app.progress.di.WeightHistoryRepository
import app.auth.SessionManager
import settings.SettingsRepository
import app.sync.DraletoEventLogger
import app.ui.callbacks3.DietRepository
import app.planner2.PlanViewModel
import app.ui.helpers2.CalendarFragment
import app.util.toArrayList
import app.util.toSnapshotStateList
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Dinner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Lunch
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FooterSpace
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.PlannerFoodsAssociatedIds
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RechangeData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dispatch2.DailyRecordList
import app.planner2.PlannerViewModel
import app.planner2.putMealItemCopies
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * View-model state for meal-suggestion "rechanges". Suggestions are cached per meal id in
 * rechangeItems, so switching back to a meal can reuse its earlier results and page position.
 */
class RechangeViewModel(
    val recipeRepository: FetchDataUseCase,
    val mealRepository: WeightHistoryRepository,
    val userRepository: UserRepository,
    val dietRepository: DietRepository,
    val analyticsTracker: AnalyticsTracker,
    val plannerRepository: MealSuggestionsRepository,
    val sessionManager: SessionManager,
    val foodRepository: MealSuggestionsLoader,
    val localPreferences: FoodRepository,
    val remotePreferences: SettingsRepository,
    val regularItemRepository: IteratorWrapper,
    val mealPlanRepository: MealPlanRepository,
    val dailyRecordRepository: DailyRecordRepository,
    val notificationHelper: FoodRepository,
    val appContext: CalendarFragment,
    val remoteConfig: DraletoEventLogger,
) : BaseViewModel(), app.meal.suggestions.DailyRecordRepository {

    /** Whether the suggestions sheet shows its loading layout. */
    val isLoadingVisible = MutableStateFlow(false)

    /**
     * The answer to the last change the suggestions sheet asked for (MealSuggestionBottomSheet's
     * ObserveStateBlock collects it); null while none is pending. Nothing writes it yet.
     */
    val updates: MutableStateFlow<com.dalrivo.technologies.Draleto.refactor.core.bases.Response<*>?>? = MutableStateFlow(null)

    // Which of the suggestions sheet's dialogs and panels are open (filters, sort, calories,
    // ingredients, meal type, premium notice, info, delete, search); the sheet closes them all when
    // its view goes away.
    val isFilterDialogVisible = MutableStateFlow(false)
    val isSortDialogVisible = MutableStateFlow(false)
    val isCaloriesDialogVisible = MutableStateFlow(false)
    val isIngredientsDialogVisible = MutableStateFlow(false)
    val isMealTypeDialogVisible = MutableStateFlow(false)
    val isPremiumDialogVisible = MutableStateFlow(false)
    val isInfoDialogVisible = MutableStateFlow(false)
    val isDeleteDialogVisible = MutableStateFlow(false)
    val isSearchVisible = MutableStateFlow(false)
    val hasNextPage = MutableStateFlow(false)
    var isPendingSync = false
    var isInitialized = false
    val isPlanChanged = MutableStateFlow(false)
    val isCookingMethodChanged = MutableStateFlow(false)
    val isBusy = MutableStateFlow(false)
    var isMealSuggestionsLoaded = false
    var searchJob: Job? = null
    var shouldReplaceList = false
    /** A saved item is being put in the meal (the saved list's recipe card sets it before its sheet opens). */
    var indexInsertion = false
    var plannerMealState: PlannerMealState? = null
    var placeholderBitmap: Bitmap? = null

    init {
        // The suggestion loader runs its requests for this view model.
        foodRepository.viewModel = this
    }

    val selectedMeal = MutableStateFlow<Meal?>(null)
    val activeFilters = MutableStateFlow(emptySet<Labelled>())
    /**
     * The 45.0f default doubles as the "untouched" marker in updateSelectionCount. Change both
     * together, or the slider will count as an active filter.
     */
    val sliderValue = MutableStateFlow(45.0f)
    val rangeFilter = MutableStateFlow<ClosedFloatingPointRange<Float>?>(null)
    /** Set while the calorie range slider is being moved (the suggestions sheet's range callback sets it). */
    val isRangeChanging = MutableStateFlow(false)
    val filtersEnabled = MutableStateFlow(true)
    val selectedFoodIds = MutableStateFlow(SnapshotStateList<String>())
    val selectionChanged = MutableStateFlow(false)
    val mealSuggestionsEnabled = MutableStateFlow<Boolean?>(null)
    val initializedState = MutableStateFlow(false)
    val loadingState = MutableStateFlow(false)
    val selectedRegularItems = MutableStateFlow(SnapshotStateList<RegularItemBookmark>())
    val lastRemovedFoods = MutableStateFlow<List<String>?>(null)
    val selectedRecipe = MutableStateFlow<Recipe?>(null)

    init {
        MutableStateFlow(0)
    }

    val plannerFoods = MutableStateFlow<List<Any?>>(emptyList())
    val currentUser = MutableStateFlow<User?>(null)
    val mealSuggestion = MutableStateFlow<MealSuggestionResponse?>(null)
    /**
     * Holds at most one entry per mealId. upsertRechange and replaceRechange keep that rule, and
     * the value stays null until the first entry is added.
     */
    val rechangeItems = MutableStateFlow<SnapshotStateList<RechangeData>?>(null)
    val searchResults = MutableStateFlow<MealSuggestionResponse?>(null)
    val isSearchActive = MutableStateFlow(false)

    /** The colour resource of the meal whose suggestion is being added (set by the rechange pager). */
    val sharedBackgroundColor = MutableStateFlow(0)
    val selectedFood = MutableStateFlow<Any?>(null)
    val canLoadMoreRecipes = MutableStateFlow<Boolean?>(true)

    init {
        MutableStateFlow(true)
    }

    val foodQuery = MutableStateFlow<RecipeSortFilter?>(null)
    /**
     * Same flow object as foodQuery, not a copy. Writes through either name are seen by both.
     */
    val activeFoodQuery = foodQuery
    val mealSuggestionsLoaded = MutableStateFlow(false)
    val mealSearchQuery = MutableStateFlow<String?>(null)
    val dietLiveData = MutableLiveData<Any?>(emptyList<Any?>())
    /**
     * [dietLiveData] as the days it holds (each at its start): the rechange calendar marks them
     * (DayIndicatorContent mode 0), as MealDatesDialogAction reads them.
     */
    @Suppress("UNCHECKED_CAST")
    val mealsRechangeCalendar: LiveData<List<Date>>
        get() = dietLiveData as LiveData<List<Date>>
    /** Whether a suggestion is being added to a meal (the rechange pager keeps it observed). */
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any?>(null)
    val toastLiveData = MutableLiveData<Any?>()
    val messageLiveData = MutableLiveData<Any?>(null)
    val isRechangeLoading = MutableStateFlow(false)
    val foodSearchState = MutableStateFlow<Any?>(null)
    val shouldRefreshFlow = MutableStateFlow(false)
    val selectedDate = MutableStateFlow<Any?>(null)
    val currentDate = selectedDate
    val progressValue = MutableStateFlow(0.0)
    val selectedRecipeId = MutableStateFlow<String?>(null)
    val selectedPlanId = MutableStateFlow<String?>(null)
    val selectedMealType = MutableStateFlow<String?>(null)

    init {
        MutableStateFlow(SnapshotStateList<Any?>())
    }

    val pageIndex = MutableStateFlow(0)
    val currentPage = pageIndex
    val itemCount = MutableStateFlow(0)
    val selectionCount = MutableStateFlow(0)

    init {
        MutableStateFlow(-1)
    }

    /**
     * True whenever at least one filter category differs from its default. Eager sharing keeps
     * .value tracking selectionCount with no collectors, starting from false.
     */
    val filterCountState: StateFlow<Boolean> = selectionCount
        .map { count -> count > 0 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    val isPlannerLoaded = MutableStateFlow(false)
    val isUserLoaded = MutableStateFlow(false)
    val isMealLoaded = MutableStateFlow(false)
    val isDietLoaded = MutableStateFlow(false)
    val isFoodsLoaded = MutableStateFlow(false)
    val isCaloriesValid = MutableStateFlow(false)
    val isUserUpdated = MutableStateFlow(false)
    val isRecipesEmpty = MutableStateFlow(false)
    val isSavePending = MutableStateFlow(false)
    val isDeletePending = MutableStateFlow(false)
    val isRefreshPending = MutableStateFlow(false)
    val isNetworkBusy = MutableStateFlow(false)

    var plannerFoodList: List<PlannerFood> = ArrayList()
    var rechangeList: ArrayList<Recipe> = ArrayList()
    var isFirstLoad = true

    fun reloadSuggestions(
        record: DailyRecord,
        user: User,
        sharedPreferencesDraleto: AppPreferences,
        useCache: Boolean = true,
        items: List<Any?> = emptyList(),
        resetResults: Boolean = false,
    ) {
        // A null flag counts as disabled. A second call while a rechange is loading is dropped,
        // not queued.
        if (mealSuggestionsEnabled.value != true || isRechangeLoading.value) {
            return
        }
        // selectedMeal must be set before this method runs. The cache check dereferences it with
        // !! even when no rechanges are cached yet.
        var mealIds: List<Int> = emptyList()
        val rechanges = rechangeItems.value
        if (rechanges != null) {
            mealIds = rechanges.map { rechangeItem -> rechangeItem.mealId }
        }
        // Reuse the cached suggestions of the selected meal when they still hold recipes
        if (mealIds.contains(selectedMeal.value!!.id) && useCache) {
            // first cannot fail here, because mealIds was built from this same list and contains
            // the id.
            val data = rechangeItems.value?.first { rechangeItem ->
                rechangeItem.mealId == selectedMeal.value!!.id
            }!!
            val mealSuggestionResponse = data.mealSuggestionResponse
            // A null recipe list is still reused. Only a missing response or an explicitly empty
            // list falls through to a fresh load.
            if (mealSuggestionResponse != null && mealSuggestionResponse.recipes?.isEmpty() != true) {
                // Copies the stored page position onto the response so paging resumes where the
                // user left off.
                mealSuggestionResponse.positionPage = data.pagePosition
                mealSuggestion.value = mealSuggestionResponse
                canLoadMoreRecipes.value = mealSuggestionResponse.canLoadMoreRecipes
                return
            }
            // Drops the unusable cached entry for this meal so the new load can insert a fresh
            // one.
            removeInvalidRechanges()
        }
        if (resetResults) {
            shouldReplaceList = false
            rechangeList = ArrayList()
        }
        val typeJLabels = activeFilters.value.filter { it is RecipeFilterTypeJ }.map { it.label }
        val typeGLabels = activeFilters.value.filter { it is RecipeFilterTypeG }.map { it.label }
        // Type C filters only count when they are among the selectable ones. Other type C values
        // in the set are ignored.
        val typeCLabels = activeFilters.value
            .filter { it is RecipeFilterTypeC && RecipeFilterTypeC.selectableFilters().contains(it) }
            .map { it.label }
        val typeDLabels = activeFilters.value.filter { it is RecipeFilterTypeD }.map { it.label }
        val typeKLabels = activeFilters.value.filter { it is RecipeFilterTypeK }.map { it.label }
        // Cancels the previous search so results from an older query cannot land after a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // A first page: published as the meal's suggestions and stored as its entry.
            foodRepository.isFirstPage = true
            foodRepository.resetRequested = true
            foodRepository.load()
        }
    }

    fun addFilter(filter: Labelled) {
        // Assigns a new set each time. Because StateFlow skips equal values, adding a filter that
        // is already active emits nothing.
        activeFilters.value = activeFilters.value.toMutableSet().apply {
            add(filter)
        }.toSet()
    }

    fun updateSelectedFoods(value: List<String>, notifyChange: Boolean) {
        val foods = SnapshotStateList<String>()
        foods.addAll(value)
        // Duplicates are dropped and the first occurrence keeps its place, e.g. ["a","b","a"]
        // becomes ["a","b"].
        selectedFoodIds.value = foods.distinct().toMutableStateList()
        if (notifyChange) {
            selectionChanged.value = true
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun addSelectedRegularItems(items: List<RegularItemBookmark>) {
        val updatedItems = selectedRegularItems.value.toMutableStateList()
        updatedItems.addAll(items)
        selectedRegularItems.value = updatedItems.distinct().toMutableStateList()
    }

    /**
     * Counts the filter categories that differ from their defaults: slider, calorie range, each
     * active filter, selected foods and the diet suggestion setting. The result goes into
     * selectionCount.
     */
    fun updateSelectionCount() {
        val currentSlider = sliderValue.value
        val caloriesRange = rangeFilter.value
        val isEnabled = mealSuggestionsEnabled.value
        val filters = activeFilters.value
        val useSelectedFoods = filtersEnabled.value
        // Target range bounds are rounded to whole calories. With no meal or no target range, both
        // bounds are 0.
        val minCalories = selectedMeal.value?.targetRangeCaloriesMealSuggestions?.let {
            it.first.roundToInt().toFloat()
        } ?: 0.0f
        val maxCalories = selectedMeal.value?.targetRangeCaloriesMealSuggestions?.let {
            it.second.roundToInt().toFloat()
        } ?: 0.0f

        val sliderCount = if (currentSlider == 45.0f || isEnabled != true) 0 else 1
        // Compared after rounding both sides. For a target of 412.6..689.4 (413..689), a range of
        // 413.2..688.8 also rounds to 413..689 and counts as 0.
        val rangeCount = if (caloriesRange != null &&
            (caloriesRange.start.roundToInt() != minCalories.roundToInt() ||
                caloriesRange.endInclusive.roundToInt() != maxCalories.roundToInt())
        ) 1 else 0
        // Every active filter adds one, but only while suggestions are enabled.
        val filterCount = if (filters.isEmpty() || isEnabled != true) 0 else filters.size

        val foodsCount: Int
        if (useSelectedFoods) {
            // Foods saved in the user's planner for the selected meal
            val savedFoods: List<String> = when (selectedMeal.value) {
                is Breakfast -> currentUser.value?.selectedPlannerFoodsBreakfast
                    ?.sortedWith(compareBy { it })?.filterNotNull()
                is MidMorning -> currentUser.value?.selectedPlannerFoodsMidMorning
                    ?.sortedWith(compareBy { it })?.filterNotNull()
                is Lunch -> currentUser.value?.selectedPlannerFoodsLunch
                    ?.sortedWith(compareBy { it })?.filterNotNull()
                is MidAfternoon -> currentUser.value?.selectedPlannerFoodsMidAfternoon
                    ?.sortedWith(compareBy { it })?.filterNotNull()
                is Dinner -> currentUser.value?.selectedPlannerFoodsDinner
                    ?.sortedWith(compareBy { it })?.filterNotNull()
                else -> null
            } ?: emptyList()
            // Both lists are sorted first, so the same foods in a different order still count as
            // unchanged.
            val currentFoods = selectedFoodIds.value.sortedWith(compareBy { it }).filterNotNull()
            foodsCount = if (savedFoods == currentFoods) {
                selectedFoodIds.value.isEmpty()
                0
            } else {
                1
            }
        } else {
            // With filtersEnabled false, the foods category always counts as changed.
            foodsCount = 1
        }

        // 0 when suggestions are enabled, 1 when disabled or null. This is then compared against
        // the diet's stored value.
        val plannerSuggestionValue = if (isEnabled == true) {
            SuggestionType.RECIPES
            0
        } else {
            SuggestionType.RECIPES
            1
        }
        var matchesDiet = 0
        val userValue = currentUser.value
        if (userValue != null) {
            val diet = userValue.diet
            if (diet != null && diet.plannerSuggestionValueWithoutBothSelection == plannerSuggestionValue) {
                matchesDiet = 1
            }
        }

        // The xor adds 1 when the diet value does not match, or when there is no user or diet.
        // Example: slider moved, two filters, everything else default and diet matching gives
        // 1+0+2+0+0 = 3.
        selectionCount.value = sliderCount + rangeCount + filterCount + foodsCount + (matchesDiet xor 1)
    }

    fun loadFoodDocument(documentId: String) {
        viewModelScope.launch {
        }
    }

    fun removeInvalidRechanges() {
        val items = rechangeItems.value?.toMutableStateList()
        items?.removeIf { data -> data.mealId == selectedMeal.value?.id }
        rechangeItems.value = items
    }

    /**
     * Recomputes the selection count, then returns the bookmarks sorted by the active query, with
     * duplicate uniqueIds removed and a single FooterSpace at the end.
     */
    fun buildRegularItemList(): ArrayList<RegularItemBookmark> {
        println("numberFilterPOsitive ${filterCountState.value} ")
        ArrayList<RegularItemBookmark>()
        updateSelectionCount()
        filterCountState.value

        val list: ArrayList<RegularItemBookmark>
        if (mealSuggestionsEnabled.value == true) {
            val foodIds: List<String> = if (filtersEnabled.value) {
                selectedFoodIds.value
            } else {
                // Throws if any planner food has no firestoreId.
                plannerFoodList.map { food -> food.firestoreId!! }
            }
            PlannerFoodsAssociatedIds.fetchAllFoodAssoaciatedIdsWithSelectedFoods(foodIds)
            PlannerFoodsAssociatedIds.getNonEssensialsIds()
            list = ArrayList(selectedRegularItems.value)
        } else {
            val items = selectedRegularItems.value
            if (filtersEnabled.value) {
                selectedFoodIds.value
            } else {
                plannerFoodList.map { food -> food.firestoreId!! }
            }
            list = ArrayList(items)
        }

        val result = RegularItemBookmark.fetchRegularItemsSorted(activeFoodQuery.value, list)
            .distinctBy { item -> item.uniqueId }
            .toArrayList()
        if (result.isNotEmpty()) {
            // Removes any FooterSpace already in the list so exactly one ends up last. An empty
            // result gets no footer.
            result.removeIf { item -> item is FooterSpace }
            result.add(FooterSpace())
        }
        return result
    }

    fun searchMeal(mealId: Int) {
        println("MEAL ID TO SEARCH $mealId")
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * New meals are appended with the given response. An existing entry keeps its original
     * response, only its rechangeData is replaced, and it moves to the end of the list.
     */
    fun upsertRechange(mealId: Int, items: List<Any?>, response: MealSuggestionResponse?) {
        val existingItem = rechangeItems.value?.firstOrNull { rechangeItem ->
            rechangeItem.mealId == mealId
        }

        if (existingItem == null) {
            val newItem = RechangeData(mealId, response, items)
            val updatedItems = rechangeItems.value?.toArrayList() ?: ArrayList()
            updatedItems.add(newItem)
            rechangeItems.value = updatedItems.toSnapshotStateList()
            return
        }

        val updatedItem = existingItem.copy(
            rechangeData = items,
        )
        val updatedItems = rechangeItems.value?.toArrayList() ?: ArrayList()
        // Removal happens before the add so the list never holds two entries for one mealId.
        updatedItems.remove(existingItem)
        updatedItems.add(updatedItem)
        rechangeItems.value = updatedItems.toSnapshotStateList()
    }

    fun loadMealSuggestions(
        planViewModel: PlanViewModel,
        calendarViewModel: PlanCalendarViewModel?,
        items: List<Any?>,
        selectedDates: List<Any?>,
        extraItems: List<Any?>,
        notifyChange: Boolean,
        databaseLanguage: String,
        country: String,
        user: User,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
        }
        // In the calendar flow nothing is saved when calendarViewModel is null. The two save calls
        // take their arguments in different orders.
        if (planViewModel.isCalendarFlow) {
            calendarViewModel?.saveRechangedMeals(extraItems, items, selectedDates, notifyChange)
            return
        }
        planViewModel.saveRechangedMeals(items, selectedDates, extraItems, notifyChange)
    }

    fun removeFilter(filter: Labelled) {
        activeFilters.value = activeFilters.value.toMutableSet().apply {
            remove(filter)
        }.toSet()
    }

    /**
     * Removes bookmarks whose selectedItemId is in foodIds. lastRemovedFoods is set to foodIds
     * even if nothing matched.
     */
    fun clearSelectedFoods(foodIds: List<String>) {
        val updatedItems = selectedRegularItems.value.toMutableStateList()
        updatedItems.removeIf { item -> foodIds.contains(item.selectedItemId) }
        selectedRegularItems.value = updatedItems.distinct().toMutableStateList()
        lastRemovedFoods.value = foodIds
    }

    /** Removes the bookmarks of [items] (matched by uniqueId) from the saved items. */
    fun removeSelectedRegularItems(items: List<RegularItemBookmark>) {
        val ids = items.map { it.uniqueId }.toSet()
        val updatedItems = selectedRegularItems.value.toMutableStateList()
        updatedItems.removeIf { item -> item.uniqueId in ids }
        selectedRegularItems.value = updatedItems
    }

    /** [clearSelectedFoods] for the bookmark of one food. */
    fun clearSelectedFoods(foodId: String) = clearSelectedFoods(listOf(foodId))

    /** A bookmark was saved on the rechange sheet of [dailyRecord]'s day: it is stored with that day. */
    fun updateSelectedFoods(bookmark: RegularItemBookmark, dailyRecord: DailyRecord) =
        saveRegularItem(bookmark, dailyRecord)

    fun saveFoods(foods: ArrayList<Any?>, callback: FoodsSavedCallback?) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * The rechange pager's bookmark toggle ([kind] 99) saves the suggestion [foodRechange]: it joins
     * the saved items as a simple-food bookmark under the suggestion's uniqueId, dated with the
     * selected day, and is stored with the sheet's day ([saveRegularItem]).
     */
    fun saveRegularItem(kind: Int, foodRechange: FoodRechange) {
        val bookmark = SimpleFoodsBookmark(
            foodRechange.uniqueId,
            foodRechange.fetchObjectID(),
            foodRechange.meal,
            true,
            selectedDate.value as? Date,
            foodRechange.mealBackgroundColor,
        )
        addSelectedRegularItems(listOf(bookmark))
        dailyRecord?.let { saveRegularItem(bookmark, it) }
    }

    /** The rechange pager's bookmark toggle ([kind] 99) removes the saved [item] again, from the saved items and the store. */
    fun removeSavedRegularItem(kind: Int, item: RegularItemBookmark) {
        removeSelectedRegularItems(listOf(item))
        viewModelScope.launch {
            item.selectedItemId?.let { RemoveBookmarksBlock(this@RechangeViewModel, it)() }
        }
    }

    fun saveRegularItem(bookmark: RegularItemBookmark?, dailyRecord: DailyRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            bookmark?.let { saveBookmark(it, dailyRecord) }
        }
    }

    /** The items still saved on the day shown (the store's answer to fetchRegularMealBookmarks). */
    val regularMealBookmarks = MutableStateFlow<List<IteratorWrapper.StoredBookmark>>(emptyList())

    /** Reads the items still saved on [dailyRecord]'s day from the bookmark store into regularMealBookmarks. */
    suspend fun fetchRegularMealBookmarks(dailyRecord: DailyRecord) {
        val stored = withContext(Dispatchers.IO) { regularItemRepository.fetchBookmarks(dailyRecord) }
        if (stored is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success) regularMealBookmarks.value = stored.data
    }

    override fun onCleared() {
        super.onCleared()
        println("RechangeViewModel onCleared")
    }

    fun setCaloriesRange(value: ClosedFloatingPointRange<Float>) {
        rangeFilter.value = value
    }

    /** The calorie range picked on the range slider (LambdaDispatcher 4): the filter's range. */
    fun updateRange(value: ClosedFloatingPointRange<Float>) = setCaloriesRange(value)

    /** Set once the user moved the calorie range (the slider's countdown then applies it). */
    val rangeEdited = MutableStateFlow(false)

    /** The suggestions listed for the selected meal; emptied when its filters are reset. */
    val mealSuggestions = MutableStateFlow<List<Any>>(emptyList())

    /** The suggestions loaded so far for the selected meal, across pages. */
    var loadedSuggestions: ArrayList<Any?> = ArrayList()

    /** Whether the planner-suggestion filter is at its default (the diet's value is 0). */
    val plannerSuggestionDefault = MutableStateFlow(false)

    /** The result the suggestions sheet hands back (null: none yet). */
    val resultEvent = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** A rechange of the selected meal was asked for (the sheet's rechange button). */
    val rechangeRequested = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Saves [user]'s preferences (the meal's filter preferences reset to their defaults). */
    suspend fun saveUserPreferences(user: User) {
        userRepository.saveUser(user)
        currentUser.value = user
    }

    /** Drops the suggestions shown and loaded, so the next load starts from its first page. */
    fun clearSuggestions() {
        mealSuggestions.value = emptyList()
        mealSuggestion.value = null
        loadedSuggestions = ArrayList()
        rechangeList = ArrayList()
    }

    /** Loads the selected meal's suggestions again for [record], ignoring the cached ones. */
    fun loadMealSuggestions(record: DailyRecord, user: User, sharedPreferencesDraleto: AppPreferences) =
        reloadSuggestions(record, user, sharedPreferencesDraleto, useCache = false, resetResults = true)

    fun setShouldRefresh(shouldRefresh: Boolean) {
        shouldRefreshFlow.value = shouldRefresh
    }

    /**
     * isEnabled may be null, which reloadSuggestions and updateSelectionCount treat as disabled.
     * markInitialized can only set the flag to true, never back to false.
     */
    fun setUserState(user: User?, isEnabled: Boolean?, markInitialized: Boolean) {
        if (markInitialized) {
            initializedState.value = true
        }
        mealSuggestionsEnabled.value = isEnabled
        if (mealSuggestionsEnabled.value == true) {
            isRechangeLoading.value
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun setFoodQuery(sortFilter: RecipeSortFilter?) {
        foodQuery.value = sortFilter
    }

    /**
     * Replaces the entry in place, keeping its position. Does nothing if the list is null or holds
     * no entry for that mealId.
     */
    fun replaceRechange(rechangeData: RechangeData) {
        val items = rechangeItems.value
        if (items != null) {
            val index = items.indexOfFirst { rechangeItem ->
                rechangeItem.mealId == rechangeData.mealId
            }
            if (index != -1) {
                val updatedList = (rechangeItems.value?.toArrayList() ?: emptyList()).toMutableList()
                updatedList[index] = rechangeData
                rechangeItems.value = updatedList.toSnapshotStateList()
            }
        }
    }

    // The recipe suggestion requests (load() in MealSuggestionsLoader.kt, run by foodRepository).

    /** True while a suggestion request runs. */
    val isSearching = MutableStateFlow(false)

    /** The recipe pages shown for the meal; their recipes are not suggested again. */
    val recipeRechanges = ArrayList<RecipeRechange>()

    /** The day the suggestions are for. */
    var dailyRecord: DailyRecord? = null

    /** The user the suggestions are for (currentUser). */
    val user: User?
        get() = currentUser.value

    // The recipe ids already shown, by the suggestion service's groups A to E.
    val recipesA = ArrayList<String>()
    val recipesB = ArrayList<String>()
    val recipesC = ArrayList<String>()
    val recipesD = ArrayList<String>()
    val recipesE = ArrayList<String>()

    /** Ids the service could not optimise; sent back with the next request. */
    val pendingRecipes = ArrayList<String>()

    /** Where the recipes the suggestion model recommended are kept (the app's preferences). */
    val recommendedIdsStore: AppPreferences by lazy { AppPreferences(AppContextProvider.appContext()) }

    /** A fresh first page of suggestions that replaces the meal's shown ones. */
    val resetSuggestions = MutableSharedFlow<MealSuggestionResponse>(extraBufferCapacity = 1)

    /** Whether another page of suggestions can be asked for (canLoadMoreRecipes). */
    val canLoadMore: MutableStateFlow<Boolean?>
        get() = canLoadMoreRecipes

    /**
     * Stores [response] as the meal [mealId]'s suggestions: an entry of that meal keeps its rows
     * unless [items] are given and takes the new response; a meal without an entry gets one.
     */
    fun replaceRechange(mealId: Int, items: List<Any?>?, response: MealSuggestionResponse) {
        val existing = rechangeItems.value?.firstOrNull { rechangeItem -> rechangeItem.mealId == mealId }
        if (existing == null) {
            upsertRechange(mealId, items ?: emptyList(), response)
            return
        }
        replaceRechange(existing.copy(mealSuggestionResponse = response, rechangeData = items ?: existing.rechangeData))
    }

    /** Publishes a meal's entry changed in place (its response extended with a new page). */
    fun addFilter(rechange: RechangeData) {
        replaceRechange(rechange)
    }

    // ---- The suggestions sheet (RechangeFragment) ----------------------------------------------
    // The sheet is activity-scoped through this view model, so it resets these flags each time it
    // opens (setupViews) and reads them when it closes.

    /** Whether the sheet lists recipes (true) or simple foods (false); null before either was shown. */
    val isRecipeMode = MutableStateFlow<Boolean?>(null)

    /** Shows or hides the sheet's loading layout ([isLoadingVisible], also the shared [loadingState]). */
    fun setLoadingVisible(visible: Boolean) {
        isLoadingVisible.value = visible
        loadingState.value = visible
    }

    /** True while the sheet swaps its list or empty state. */
    val isListUpdating = MutableStateFlow(false)

    fun setListUpdating(updating: Boolean) {
        isListUpdating.value = updating
    }

    /** Whether the list was shown since the sheet opened; then loaders are not shown again. */
    val isListShown = MutableStateFlow(false)

    /** A swap is waiting to be written to the plan. */
    var hasPendingChanges = false

    /** The rows saved from the sheet since it opened. */
    var savedItems: ArrayList<Any?> = arrayListOf()

    /** The suggestions the sheet lists (recipe pages or foods). */
    val suggestions = MutableStateFlow<List<Any?>>(emptyList())

    /** The recipe or food the user picked in the sheet; -1 for none. */
    val selectedRecipeIndex = MutableStateFlow(-1)
    val selectedFoodIndex = MutableStateFlow(-1)

    // What the user did with the sheet open (the close event is tracked only when nothing was
    // swapped or saved in the mode shown and the user interacted).
    var recipeSwapped = false
    var recipeSaved = false
    var foodSwapped = false
    var foodSaved = false
    var hasInteracted = false
    var filtersChanged = false

    /** The suggestions kept per meal ([rechangeItems]). */
    val rechangeData: MutableStateFlow<SnapshotStateList<RechangeData>?>
        get() = rechangeItems

    /** The meal the sheet swaps ([selectedMeal]). */
    val currentMeal: MutableStateFlow<Meal?>
        get() = selectedMeal

    /** The user the sheet suggests for ([currentUser]). */
    val userState: MutableStateFlow<User?>
        get() = currentUser

    /** Stores a meal's entry changed in place (its page position on closing). */
    fun saveRechangeData(data: RechangeData) = replaceRechange(data)

    /** The meal type the sheet is opened for. */
    fun setMealType(mealTypeId: Int) {
        selectedMealType.value = mealTypeId.toString()
    }

    /** The meal's saved filter of the suggestion screen (one per meal type in the user's preferences). */
    val filterPreferences = MutableStateFlow<MealSuggestionFilterPreferences?>(null)

    /** [filterPreferences] under the name the sheet writes it by. */
    val mealFilterPreferences: MutableStateFlow<MealSuggestionFilterPreferences?>
        get() = filterPreferences

    /** The cooking-time filter in minutes ([sliderValue]). */
    val cookingTime: MutableStateFlow<Float>
        get() = sliderValue

    /** Whether the suggestions keep to the user's selected foods ([filtersEnabled]). */
    val useSelectedFoods: MutableStateFlow<Boolean>
        get() = filtersEnabled

    /** Whether the user is premium (free users see the suggestions blurred). */
    val isPremiumUser = MutableStateFlow(false)

    /** The recipe filters of the saved filter (their labels). */
    val recipeFilters = MutableStateFlow<Set<String>>(emptySet())

    /** The meal the sheet swaps, for observers on the main thread. */
    val mealChanges: LiveData<Meal?> = selectedMeal.asLiveData()

    /** The planner foods picked for the meal ([selectedFoodIds]), as the food picker reads them. */
    val selectedFoods: MutableStateFlow<SnapshotStateList<String>>
        get() = selectedFoodIds

    /**
     * The planner foods of the meal the sheet swaps, as the food picker's rows in its custom-foods
     * mode: ticked when they are among the foods picked for the meal ([selectedFoodIds]).
     */
    fun getCustomFoods(): LiveData<List<PlannerFoodRecyclerItem>> = selectedMeal.map { meal ->
        val picked = selectedFoodIds.value
        meal?.plannerFoods.orEmpty().map { food ->
            val id = food.firestoreId ?: food.objectId
            PlannerFoodRecyclerItem(
                id = id,
                name = food.name,
                subName = "",
                type = null,
                image = food.imgURL,
                macroType = food.macroType,
                plannerCategory = food.plannerCategoryRaw,
                selected = id in picked,
                order = food.order
            )
        }
    }.asLiveData()

    /** [updateSelectedFoods], as the food picker calls it when it saves the meal's foods. */
    fun setSelectedFoods(foods: List<String>, notifyChange: Boolean) = updateSelectedFoods(foods, notifyChange)

    /** Keeps [user] with the food choices changed in the food picker ([saveUser]). */
    fun updateUserTimeChanges(user: User) = saveUser(user)

    /** The planner foods the user picked for the meal ([updateSelectedFoods]). */
    fun setPlannerFoods(foods: List<String>, notifyChange: Boolean) = updateSelectedFoods(foods, notifyChange)

    /**
     * Starts the suggestions for [user]: [showMyRecipes] turns the meal suggestions on (the user's
     * planner choice), [markInitialized] marks the state as set up.
     */
    fun initSuggestions(user: User, showMyRecipes: Boolean, markInitialized: Boolean) {
        currentUser.value = user
        setUserState(user, showMyRecipes, markInitialized)
    }

    /** Asks for the recipe suggestions of the selected meal on [record] ([reloadSuggestions]). */
    fun loadRecipes(record: DailyRecord, user: User, preferences: AppPreferences) =
        reloadSuggestions(record, user, preferences)

    /** The day the sheet works on. */
    fun loadMealData(record: DailyRecord) {
        dailyRecord = record
        isMealLoaded.value = true
        // The day (at its start) when its meal of the selected type already holds food: adding to it
        // asks first whether to replace that food (MealDatesDialogAction).
        val typeId = selectedMeal.value?.mealTypeModel?.id
        dietLiveData.value = if (record.mealProgress.meals.any { it.mealTypeModel.id == typeId && it.fetchMealItems().isNotEmpty() })
            listOf(record.realRegistrationDate.startOfDay()) else emptyList<Date>()
    }

    /**
     * Puts [mon] (the items picked in the suggestions sheet) in the meals of the types [mealType]
     * on each day of [dailyRecord] (the dates picked): with [change] in place of their food (a
     * swap), else after it; each day is stored, the one [planViewModel] shows through it.
     */
    fun loadMealSuggestions(
        planViewModel: PlannerViewModel, mealPlanViewModel: PlanCalendarViewModel?, mon: List<Any>, dailyRecord: DailyRecordList,
        change: Boolean, mealType: List<Int>, language: String, country: String, user: User,
    ) {
        viewModelScope.launch {
            for (date in dailyRecord.filterIsInstance<Date>()) {
                val shown = planViewModel.dailyRecordLive.value
                val record = shown?.takeIf { it.realRegistrationDate.startOfDay() == date.startOfDay() }
                    ?: withContext(Dispatchers.IO) { dailyRecordRepository.getDailyRecordByDate(date) } ?: continue
                record.mealProgress.meals.filter { it.mealTypeModel.id in mealType }.forEach { meal ->
                    planViewModel.putMealItemCopies(meal, mon.filterIsInstance<MealItem>(), change, user.userID)
                }
                if (record === shown) planViewModel.updateDailyRecord(record)
                else withContext(Dispatchers.IO) { dailyRecordRepository.records.saveDailyRecord(record) }
            }
            if (change) foodSwapped = true
        }
    }

    /**
     * The food swaps offered for the selected meal on [record] (RechangeFoodsFlowBlock): the meal's
     * stored swaps, or the suggested meals loaded for it; [isFromCallback] (back from the filter
     * screen) loads them again.
     */
    fun generateFoodList(isFromCallback: Boolean, record: DailyRecord): LiveData<FoodRechangeResponse> {
        loadMealData(record)
        shouldReplaceList = isFromCallback
        return liveData { with(RechangeFoodsFlowBlock(this@RechangeViewModel, isFromCallback, record)) { emitFoods() } }
    }

    /** What the sheet lists when a load gave nothing: the recipes loaded before, or the saved foods. */
    fun defaultSuggestions(): List<Any> =
        if (isRecipeMode.value == true) rechangeList.toList() else buildRegularItemList().toList()

    /** Keeps [user] (changed filter preferences) locally and as the sheet's user. */
    fun saveUser(user: User) {
        currentUser.value = user
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.saveUser(user)
        }
    }

    /** The country and language the food names are asked in. */
    var foodCountry: String? = null
    var foodLanguage: String? = null

    /** Sets the country and language of the suggested foods' names (the user's database settings). */
    fun setupFoodLocale(context: Context, country: String?, databaseLanguage: String?) {
        foodCountry = country ?: context.resources.configuration.locales[0].country
        foodLanguage = databaseLanguage ?: context.resources.configuration.locales[0].language
    }

    /** The help the saved-suggestions sheet shows; null shows the general text. */
    val welcomeByMealHelpConfig = MutableStateFlow<WelcomeByMealHelpConfig?>(null)

    /**
     * Focuses the saved suggestions on the meal [type] (its meal type id as [selectedMealType]);
     * null clears the focus.
     */
    fun setMealFocus(type: Meal.Type?) {
        selectedMealType.value = type?.mealTypeId?.toString()
    }

    /** The space (px) the suggestions keep free at the bottom of the sheet; 0 until measured (reading). */
    val bottomOffset = MutableStateFlow(0)

    /** Whether a suggestion card is being dragged (true) or let go (reading: nothing else writes it). */
    val dragState = MutableStateFlow(false)

    /** Whether a suggestion card is being swiped (reading: nothing else writes it). */
    val swipeState = MutableStateFlow(false)

    /** The recipe pages the suggestions pager shows. */
    val pages = MutableStateFlow<List<Any>>(emptyList())

    /** Alerts for the suggestions sheet (reading: nothing emits one yet). */
    val alerts = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Work handed to the suggestions sheet, run against it one at a time (reading). */
    val dispatches = MutableSharedFlow<(MealSuggestionsSheet) -> Unit>(extraBufferCapacity = 1)

    /** While true, the sheet leaves new suggestion responses unapplied (reading: nothing sets it yet). */
    val ignoreResponses = MutableStateFlow(false)

    /** The recipe pages left after the filters: the meal's recipe pages ([recipeRechanges]) (reading). */
    fun filteredRecipes(): List<RecipeRechange> = recipeRechanges.toList()

    /** Asks the sheet to empty its recipe pages; reset to null once handled. */
    val clearRecipesTrigger = MutableStateFlow<Boolean?>(null)

    /** The blurred picture the sheet shows behind the suggestions; reset to null once shown. */
    val blurredBackground = MutableStateFlow<Bitmap?>(null)

    /** Asks the sheet to close; reset to null once handled. */
    val dialogCloseEvent = MutableStateFlow<Boolean?>(null)

    /**
     * Asks the suggestions sheet to open the log-items sheet again (true); null once the sheet has
     * done so (RechangeUpdateCollector kind 8 reopens it for any non-null value, then calls
     * isBottomSheetShown(false)).
     */
    val bottomSheetShown = MutableStateFlow<Boolean?>(null)

    /** true asks for the log-items sheet; false marks the request handled (reading). */
    fun isBottomSheetShown(shown: Boolean) {
        bottomSheetShown.value = if (shown) true else null
    }

    /** Whether the first recipe page of the meal has loaded. */
    val firstRecipeLoaded = MutableStateFlow(false)

    /** Recipes are ready to be listed again (true reloads them); reset to null once handled. */
    val recipesReadyEvent = MutableStateFlow<Boolean?>(null)

    /** Forgets the recipe pages loaded for the meal, so the next load starts from the first page (reading). */
    fun resetRecipes() {
        recipeRechanges.clear()
        loadedSuggestions.clear()
    }
}
