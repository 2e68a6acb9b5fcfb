package app.planner2

import android.content.Context
import android.os.Bundle
import android.net.Uri
import planner.dataOrNull
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.tasks.await
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.core.app.NotificationManagerCompat
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import plandata.EmptyState
import plan.ui.models.ClipboardEvent
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.classes.UnusedFeaturesParameter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import app.util.dates.AppUtils
import helpers.UpdateRecordHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.coroutines.saveMealItems
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.domain.FetchDailyRecordStreaksDataUseCase
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import plandata.DailyRecordPlanItem
import plandata.DateSelection
import plan.ui.models.MealToCopy
import plandata.PlannerEvent
import planner.FetchSource
import planner.PlannerLoadingState
import app.analytics.flags.UserSession
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import java.util.TimeZone

class PlannerViewModel(
    val preferencesHolder: dailyrecords.ValueHolder,
    mealRepository: meals.MealRepository,
    foodSearchRepository: food.FoodSearchRepository,
    mealItemRepository: meals.MealItemRepository,
    val userHolder: dailyrecords.ValueHolder,
    favoriteFoodsRepository: food.FavoriteFoodsRepository,
    val calendarUseCase: app.ui.callbacks3.CalendarUseCase,
    val dailyRecordHolder: app.flow.HolderI,
    val dateHolder: mealplan.DateHolder,
    val foodHolder: app.FoodRepository,
    val planHolder: app.flow.HolderI,
    resourceProvider: core.ResourceProvider,
    val weightRepository: weight.WeightRepository,
    val getPlanUseCase: planner.GetPlanUseCase,
    val updateMealUseCase: planner.UpdateMealUseCase,
    val readDailyRecordUseCase: ui.DailyRecordUseCase,
    recentFoodsRepository: food.FavoriteFoodsRepository,
    val mealsOfDayUseCase: ui.MealsOfDayUseCase,
    val analyticsTracker: analytics.AnalyticsTracker,
    val mealSwapUseCase: planner.MealSwapUseCase,
    val recipeLoader: domain.RecipeLoader,
    val notificationScheduler: notifications.NotificationScheduler,
    val fetchUserUseCase: user.UserUseCase,
    val planGenerator: mealplan.MealPlanGenerator,
    val streakRepository: streak.StreakRepository,
    val eventLogger: events.EventLogger,
    val shoppingListUseCase: planner.ShoppingListUseCase,
    val mealNotesUseCase: planner.MealNotesUseCase,
    val quickAddUseCase: planner.QuickAddUseCase,
    val replaceMealUseCase: planner.ReplaceMealUseCase,
    val waterRecordUseCase: ui.WaterRecordUseCase,
    val planSettingsUseCase: planner.PlanSettingsUseCase,
    val fastingRepository: fasting.FastingRepository,
    val copyMealUseCase: planner.CopyMealUseCase,
    val planRegenerator: mealplan.MealPlanGenerator,
    val calendarRangeUseCase: planner.CalendarRangeUseCase,
    foodBarcodeRepository: food.FoodSearchRepository,
    val recipeRepository: recipes.RecipeRepository,
    val stringProvider: util.StringProvider,
    val streakCalculator: streak.StreakCalculator,
    val featureFlags: shared.FeatureFlags,
    val unusedFeaturesRepository: repository.UnusedFeaturesRepository,
    val saveUserUseCase: user.UserUseCase,
    val mealTimesUseCase: planner.MealTimesUseCase,
    mealModelMapper: models.MealModelMapper,
    waterGoalCalculator: water.WaterGoalCalculator,
    waterReminderScheduler: water.WaterReminderScheduler,
    syncManager: sync.SyncManager,
    val checkPremiumUseCase: planner.CheckPremiumUseCase,
    val screenEventLogger: events.EventLogger,
    val shoppingListRepository: shopping.ShoppingListRepository,
    val storeReviewManager: store.StoreReviewManager,
    recipeSearchUseCase: domain.RecipeSearchUseCase,
    val exerciseRepository: exercise.ExerciseRepository,
    exerciseCalculator: exercise.ExerciseCalculator,
    val mealReminderUseCase: planner.MealReminderUseCase,
    val favoriteMealUseCase: planner.FavoriteMealUseCase,
    val dailyRecordSyncUseCase: planner.DailyRecordSyncUseCase,
    val mealPortionUseCase: planner.MealPortionUseCase,
    val planProgressUseCase: planner.PlanProgressUseCase,
    val userPreferencesUseCase: user.UserPreferencesUseCase,
    val localCache: cache.LocalCache,
    val weekSyncUseCase: planner.DailyRecordSyncUseCase,
    val mealCompletionUseCase: planner.MealCompletionUseCase,
    mealHistoryUseCase: planner.MealHistoryUseCase,
    val weekRecordsUseCase: ui.WeekRecordsUseCase,
    val macroTargetsUseCase: planner.MacroTargetsUseCase,
    val shoppingItemsRepository: shopping.ShoppingItemsRepository,
    val recommendationRepository: recommendation.RecommendationRepository,
    val saveDailyRecordUseCase: ui.DailyRecordUseCase,
    val goalsRepository: goals.GoalsRepository,
    val mealVisibilityUseCase: meals.MealVisibilityUseCase,
    val goalProgressUseCase: goals.GoalProgressUseCase,
    dispatcherProvider: core.DispatcherProvider,
    val dayNotesUseCase: planner.DayNotesUseCase,
    val recordFlagsUseCase: ui.RecordFlagsUseCase,
    val dailyRecordQuery: ui.DailyRecordQuery,
    val pendingFlagsUseCase: ui.RecordFlagsUseCase,
    val loadCalendarPlanCoroutine: planner.LoadCalendarPlanCoroutine,
    mealItemCopyRepository: meals.MealItemRepository,
    val mealPlanUpdater: mealplan.MealPlanUpdater,
    recipeFilterUseCase: recipes.RecipeFilterUseCase,
    val waterProgressUseCase: water.WaterProgressUseCase,
    val remoteConfig: config.RemoteConfigRepository,
    userGoalsUseCase: user.UserGoalsUseCase,
    foodDetailsRepository: food.FoodDetailsRepository,
    val weeklySummaryUseCase: planner.WeeklySummaryUseCase,
    val mealRatingUseCase: planner.MealRatingUseCase,
    val dayCompletionUseCase: planner.DayCompletionUseCase,
    val deleteDailyRecordUseCase: ui.DailyRecordUseCase,
    val streakNotificationUseCase: planner.StreakNotificationUseCase,
    val favoriteRecipeLoader: domain.RecipeLoader,
    val weekRecordQuery: ui.DailyRecordQuery,
    val recommendationUseCase: recommendation.RecommendationUseCase,
    val mealOrderUseCase: planner.MealOrderUseCase,
    val mealImageUseCase: planner.MealImageUseCase,
    val monthRecordQuery: ui.DailyRecordQuery,
    foodNutrientsRepository: food.FoodDetailsRepository,
    val copyDailyRecordUseCase: ui.DailyRecordUseCase,
    val weekDateHolder: mealplan.DateHolder,
    val mealPlanCleaner: mealplan.MealPlanUpdater,
    val assistantRepository: assistant.AssistantRepository,
    val goalRemindersUseCase: goals.GoalRemindersUseCase,
    val dayTotalsUseCase: planner.DayTotalsUseCase,
    mealSuggestionsRepository: meals.MealSuggestionsRepository,
    val recipeDetailUseCase: domain.RecipeDetailUseCase,
    val userSettingsUseCase: user.UserSettingsUseCase,
    val rangeRecordQuery: ui.DailyRecordQuery,
    val syncedFlagsUseCase: ui.RecordFlagsUseCase,
    val assistantHistoryRepository: assistant.AssistantRepository,
    val waterReminderUseCase: planner.WaterReminderUseCase,
    val goalWeightRepository: weight.WeightRepository,
    val mealLogUseCase: planner.MealLogUseCase,
    val mealPlanRestorer: mealplan.MealPlanUpdater,
    val recipeCollectionUseCase: domain.RecipeCollectionUseCase,
    val savedRecipesUseCase: domain.RecipeCollectionUseCase,
    val resetDailyRecordUseCase: ui.DailyRecordUseCase,
    val recentRecipesUseCase: domain.RecipeCollectionUseCase,
    val teamRepository: teams.TeamRepository,
    val teamMembersUseCase: teams.TeamMembersUseCase,
    recentRecipeLoader: domain.RecipeLoader,
    val fastingPlanUseCase: planner.FastingPlanUseCase,
    val monthDateHolder: mealplan.DateHolder,
    val teamChallengeUseCase: teams.TeamChallengeUseCase,
    val teamInvitesUseCase: teams.TeamInvitesUseCase,
    val mealSearchUseCase: planner.MealSearchUseCase,
    val waterIntakeUseCase: water.WaterIntakeUseCase,
    val planRefreshUseCase: planner.PlanRefreshUseCase,
    val mealUnlogUseCase: planner.MealLogUseCase,
    val sharedpreferencesfItem: prefs.SharedPreferencesItem,
    val dailyRecordRepository: repository.DailyRecordRepository,
    fastingTimerUseCase: fasting.FastingTimerUseCase,
    val planStatusUseCase: planner.PlanStatusUseCase,
    val valueStore: dailyrecords.ValueStore,
    val mealPlanTemplateUseCase: planner.MealPlanTemplateUseCase,
    val planTutorialUseCase: planner.PlanTutorialUseCase,
    val selectedDayUseCase: planner.SelectedDayUseCase,
    val billingRepository: billing.BillingRepository,
    val mealPlanFetcher: mealplan.MealPlanFetcher,
    val waterGoalUseCase: planner.WaterGoalUseCase,
    val mealDetailRepository: meals.MealDetailRepository,
    val mealTypeUseCase: planner.MealTypeUseCase,
    val authRepository: auth.AuthRepository,
    val updatePreferencesUseCase: user.UserPreferencesUseCase,
    planSyncStatusUseCase: planner.PlanSyncStatusUseCase,
    trackingConsentUseCase: tracking.TrackingConsentUseCase,
    val trackingRepository: tracking.TrackingRepository,
    val recordStatsUseCase: ui.RecordStatsUseCase,
    val workManager: WorkManager,
    val appContext: Context
) : BaseViewModel() {

    var syncJob: Job? = null
    var lastDailyRecord: DailyRecord? = null
    var pendingDailyRecord: DailyRecord? = null
    var dayRecordJob: Job? = null
    var isLoadingPlan = false
    var isSyncingPlan = false
    var isRedoingPlan = false
    var mealToCopy: MealToCopy? = null
    var isEditingFlag = false
    var selectedMealItems: ArrayList<MealItem>? = null
    var isCopyingMeal = false
    var isSubmittedFlag: Boolean = false
    var isSwappingMeal = false
    var isOpeningDetail = false
    var hasShownStreak = false
    var hasShownBanner = false
    var userDataLive: MediatorLiveData<Pair<Any?, DailyRecord?>>? = null
    var calendarLive: MediatorLiveData<Response<PlanData?>>? = null
    var isPlanLoaded = false
    var selectedMeal: Meal? = null
    var previousScale = 0.0
    var currentScale = 0.0
    var filterData: FilterData? = null
    var isMealSwapped = false
    var lastProjectedRecord: DailyRecord? = null
    var planSubList: List<PlanData>? = null

    // Starts at the current instant, including the time of day. Day comparisons go through
    // AppUtils.startOfDay.
    val _selectedDateLive = MutableLiveData(Date())
    val _currentDateLive = MutableLiveData<Date?>(null)
    // Starts as a successful result, so nothing shows a loading state before the first load.
    val loadResultLive = MutableLiveData<Response<Boolean>>(Response.Success(true))
    val selectedRecordLive = MutableLiveData<DailyRecord?>()
    val refreshPlanLive = MutableLiveData<Boolean>()
    val showPremiumLive = MutableLiveData<Boolean>()
    val showTutorialLive = MutableLiveData<Boolean>()
    // Starts with both flags false and all counts at zero until refreshStreak posts a calculated
    // value.
    val _streakLive = MutableLiveData(StreakNotificationData(false, false, 0, 0, 0))

    /** The streak banner's state, as the plan screen's banner observes it. */
    val streakNotificationData: LiveData<StreakNotificationData> get() = _streakLive
    val _mealSwapEvent = MutableStateFlow<Any?>(null)
    val mealSwapEvent: MutableStateFlow<Any?> = _mealSwapEvent
    val _copyMealEvent = MutableStateFlow<Any?>(null)
    val copyMealEvent: MutableStateFlow<Any?> = _copyMealEvent
    val _deleteMealEvent = MutableStateFlow<Any?>(null)
    val deleteMealEvent: MutableStateFlow<Any?> = _deleteMealEvent
    val _shareEvent = MutableStateFlow<Any?>(null)
    val shareEvent: MutableStateFlow<Any?> = _shareEvent
    val _errorEvent = MutableStateFlow<Any?>(null)
    val errorEvent: MutableStateFlow<Any?> = _errorEvent
    val pendingMealItems = ArrayList<MealItem>()
    var isFirstLoad = true
    val mealDetailLive = MutableLiveData<Any?>()

    /** The blog categories the blog screen lists; empty until loaded. */
    val blogCategories = MutableLiveData<List<String>>(emptyList())

    /** A blog entry to open in a new blog screen (its id); null when none is pending. */
    val openBlogId = MutableLiveData<String?>(null)

    /**
     * The measured heights the plan dashboard's collapse animation scales (PlanLayoutListener,
     * DashboardHeightAnimator): the header's height (collapsed) and the summary's full height; 0
     * until the views were laid out.
     */
    var collapseHeight: Double = 0.0
    var dashboardHeight: Double = 0.0
    val mealPairLive = MutableLiveData<Pair<*, *>?>()
    val copiedMealFlow = MutableStateFlow<Any?>(null)
    val weekLive = MutableLiveData<Any?>()
    /** The days followed by [followDailyRecordByDate], by their start. */
    private val dayRecords = HashMap<Date, LiveData<DailyRecord?>>()
    // Each new selected date starts a fresh lookup. switchMap stops listening to the lookup made
    // for the previous date.
    val dailyRecordLive: LiveData<DailyRecord?> =
        _selectedDateLive.switchMap { date -> followDailyRecordByDate(date) }

    /**
     * A recipe saved among the favourites ([recipe], as stored): its copies in the open day's meals
     * take its favourite state and stored id.
     */
    fun applyTextPremiumTestState(recipe: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe) {
        val record = dailyRecordLive.value ?: return
        record.mealProgress.meals.forEach { meal ->
            meal.recipes.filter { it.uid == recipe.uid || (recipe.objectId.isNotEmpty() && it.objectId == recipe.objectId) }.forEach {
                it.isFavorite = recipe.isFavorite
                it.firestoreId = recipe.firestoreId
            }
        }
    }

    /** The plan day the user has open (dailyRecordLive), which the coach follows. */
    val planRecordLive: LiveData<DailyRecord?>
        get() = dailyRecordLive

    /** The plan day the user has open, again on each change of it (the recipes tab follows it). */
    val planUpdated: LiveData<DailyRecord?>
        get() = dailyRecordLive
    val mealsLive = MutableLiveData<Any?>()
    val mealSelectionFlow = MutableStateFlow<Any?>(null)
    val recipesLive = MutableLiveData<Any?>()
    val exercisesLive = MutableLiveData<Any?>()
    val fastingsLive = MutableLiveData<Any?>()
    val goalsLive = MutableLiveData<Any?>()
    val teamsLive = MutableLiveData<Any?>()
    val shoppingListLive = MutableLiveData<Any?>()

    /**
     * Whether the shopping list was opened from the meal plan: back then returns to the meal plan
     * screen (myMealPlanFragment) instead of the previous one. Set by the screen that opens it.
     */
    var cameFromMealPlan: Boolean = false
    val bannerLive = MutableLiveData<Any?>(null)
    val tipsLive = MutableLiveData<Any?>()
    val selectedRecipes = ArrayList<Any>()
    val sharedMealLive = MutableLiveData<Any?>(null)
    val _openRecipeEvent = MutableStateFlow<Any?>(null)
    val openRecipeEvent: MutableStateFlow<Any?> = _openRecipeEvent
    val recordHolder = MutableStateFlow<DailyRecord?>(null)
    val dailyRecordFlow: MutableStateFlow<DailyRecord?> = recordHolder
    val planDataLive = MutableLiveData<PlanData?>()

    /** Whether the plan shows in cooking mode (read from the preferences when first asked). */
    val cookingModeEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(appPreferences.isCookingMode) }
    val waterTextFlow = MutableStateFlow("")
    val weightLive = MutableLiveData<Any?>()
    val waterLive = MutableLiveData<Any?>()
    val macrosLive = MutableLiveData<Any?>()
    val isLoadingLive = MutableLiveData(false)
    val showCalendarFlow = MutableStateFlow(false)
    val showFastingFlow = MutableStateFlow(false)
    val showExerciseFlow = MutableStateFlow(false)
    val _dayNoteLive = MutableLiveData<Any?>(null)
    val dayNoteLive: MutableLiveData<Any?> = _dayNoteLive
    val showWaterFlow = MutableStateFlow(true)
    val premiumStateLive = MutableLiveData<Boolean?>(null)
    val isSyncingLive = MutableLiveData(false)
    val isCopyingLive = MutableLiveData(false)
    val copyResultLive = MutableLiveData<Any?>(null)
    // Restores the last dashboard tab once, at construction. If nothing was saved, it starts at
    // tab 0.
    val tabLive = MutableLiveData(sharedpreferencesfItem.sharedPreferences.getInt("ARGS_LAST_DASHBOARD_VIEW", 0))
    val isEditModeLive = MutableLiveData(false)
    // Starts at -1, which is outside any list index.
    val selectedMealIndexLive = MutableLiveData(-1)
    val showMealTipLive = MutableLiveData(false)
    val showWaterTipLive = MutableLiveData(false)
    val mealTipLive = MutableLiveData<Any?>(null)
    val waterTipLive = MutableLiveData<Any?>(null)
    val selectedMealLive = MutableLiveData<Pair<Meal, MealItem>?>(null)
    val swapResultLive = MutableLiveData<Any?>()
    val quickAddResultLive = MutableLiveData<Any?>()
    val mealDataLive = MutableLiveData<Pair<*, *>?>()
    val mealDataUpdatedLive = MutableLiveData<Boolean?>()
    val reviewPromptLive = MutableLiveData<Any?>(null)
    val shareLinkLive = MutableLiveData<Any?>(null)
    val errorMessageLive = MutableLiveData<Any?>(null)
    val fastingStateFlow = MutableStateFlow<Any?>(null)
    val goalReachedLive = MutableLiveData<Any?>(null)
    val isPremiumFlow = MutableStateFlow(false)
    val pageIndexFlow = MutableStateFlow(0)
    val teamChallengeFlow = MutableStateFlow<Any?>(null)
    val challengeInviteLive = MutableLiveData<Any?>(null)
    val teamMessageLive = MutableLiveData<Any?>(null)
    val pendingMessageLive = MutableLiveData<String?>(null)
    val showStreakLive = MutableLiveData(false)
    /** Whether the shortcuts settings sheet is to be shown; the profile's settings row toggles it. */
    val showShortcutsSettingsBottomSheet = MutableLiveData(false)
    val showRatingLive = MutableLiveData(false)
    val _showOnboardingLive = MutableLiveData(false)
    val showOnboardingLive: MutableLiveData<Boolean> = _showOnboardingLive
    val assistantReplyFlow = MutableStateFlow<Any?>(null)
    val navigationTargetFlow = MutableStateFlow<String?>(null)
    val recipeSuggestionFlow = MutableStateFlow<Any?>(null)
    val mealPlanFlow = MutableStateFlow<Any?>(null)
    val premiumBannerFlow = MutableStateFlow<Boolean?>(null)
    val weightGoalFlow = MutableStateFlow<Any?>(null)
    val exportResultLive = MutableLiveData<Any?>(null)
    val navigateDailyRecordLive = MutableLiveData<String?>()
    val selectedTeamFlow = MutableStateFlow<Any?>(null)
    val recordWithTabLive: MediatorLiveData<Pair<DailyRecord?, Int?>>
    val dailyRecordCache = LinkedHashMap<String, DailyRecord?>()
    val calendarLoaded = MutableLiveData(false)
    val pendingDeepLinkFlow = MutableStateFlow<Any?>(null)
    // The range starts from today.
    val dateRangeHolder = MutableStateFlow(DateSelection(LocalDate.now(), true))
    val weekDaysFlow = MutableStateFlow<List<Any>>(emptyList())
    val firstDayFlow = MutableStateFlow<Any?>(null)
    val lastDayFlow = MutableStateFlow<Any?>(null)
    val todayRecordFlow = MutableStateFlow<Any?>(null)
    val planStatus = planStatusUseCase.status
    val mealReminderFlow = MutableStateFlow<Any?>(null)
    val recipeListFlow = MutableStateFlow<List<Any>>(emptyList())
    val waterGoalFlow = MutableStateFlow<Any?>(null)
    val fastingGoalFlow = MutableStateFlow<Any?>(null)
    val exerciseGoalFlow = MutableStateFlow<Any?>(null)
    val weightProgressFlow = MutableStateFlow<Any?>(null)
    val assistantStateFlow = MutableStateFlow<Any?>(null)
    val plannerEventFlow = MutableStateFlow<PlannerEvent?>(null)
    val teamStatsFlow = MutableStateFlow<Any?>(null)
    val _loadingState = MutableStateFlow<Any>(PlannerLoadingState)
    val loadingState: MutableStateFlow<Any> = _loadingState
    val selectedDay = selectedDayUseCase.selectedDay
    var canShowPlan = true
    val _calendarScale = MutableStateFlow(1.0f)
    val calendarScale: StateFlow<Float> = _calendarScale.asStateFlow()
    val _headerOffset = MutableStateFlow(0.0f)
    val headerOffset: StateFlow<Float> = _headerOffset.asStateFlow()
    val isCalendarExpanded = MutableStateFlow(false)
    var isFirstOpen = true
    var previousText = ""
    var latestText = ""
    val _isPremiumDialogShown = MutableStateFlow(false)
    val isPremiumDialogShown: MutableStateFlow<Boolean> = _isPremiumDialogShown
    // Emits only when the dialog flag changes value.
    val premiumDialogChanges: Flow<Boolean> = isPremiumDialogShown.distinctUntilChangedBy { it }
    val dayShareLive = MutableLiveData<Any?>(null)
    val syncWorkInfoLive: LiveData<List<WorkInfo>>

    // recordWithTabLive emits whenever either the daily record or the tab changes. Each pair reads
    // the current value of both sources, not only the one that fired.
    init {
        // Combines the current daily record with the last dashboard tab shown
        val data = MediatorLiveData<Pair<DailyRecord?, Int?>>()
        data.addSource(dailyRecordFlow.asLiveData()) { data.value = Pair(dailyRecordFlow.value, tabLive.value) }
        data.addSource(tabLive) { data.value = Pair(dailyRecordFlow.value, tabLive.value) }
        recordWithTabLive = data
        // Follows every WorkInfo enqueued under this unique work name, so sync progress is visible
        // across app restarts.
        syncWorkInfoLive = workManager.getWorkInfosForUniqueWorkLiveData("SYNC_DAILY_RECORDS_WORK_NAME")
    }

    fun selectDailyRecord(dailyRecord: DailyRecord) {
        applyDailyRecord(dailyRecord, false)
    }

    // Builds the water text from the record's own water progress, using the user's imperial
    // setting to pick the unit.
    fun updateWaterText(user: User, dailyRecord: DailyRecord, context: Context) {
        waterTextFlow.value =
            dailyRecord.waterProgress
                .fetchConsumedMlInStringWithMetric(
                    user.isImperialMassVolume,
                    context,
                    dailyRecord.waterProgress
                )
    }

    fun setHasLosingBenefitsOnPlan(value: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            DraletoPreferences.setHasLosingBenefitsOnPlan(value)
        }
    }

    fun loadDayRecord(
        date: Date,
        showLoading: Boolean
    ) {
        // Cancels the read still running for an earlier date, so only the latest requested date
        // keeps loading.
        dayRecordJob?.cancel()
        dayRecordJob =
            viewModelScope.launch(Dispatchers.IO) {
                readDailyRecordUseCase(date, showLoading)
            }
    }

    // True only when the given user, the current daily record and the plan data all hold a value.
    fun hasUserData(user: LiveData<*>): Boolean =
        user.value != null && dailyRecordLive.value != null && planDataLive.value != null

    // True only when userDataLive, the current daily record and the plan data all hold a value.
    fun hasAllData(
        userDataLive: LiveData<*>,
        calendarLive: LiveData<*>
    ): Boolean = userDataLive.value != null && dailyRecordLive.value != null && planDataLive.value != null

    fun refreshStreak() {
        viewModelScope.launch(Dispatchers.IO) {
            _streakLive.postValue(streakCalculator.calculate())
        }
    }

    /** The user's current and best streaks (logged and perfect days) as [streaks] last computed them; null before. */
    val streaksStateFlow = MutableStateFlow<FetchDailyRecordStreaksDataUseCase.StreaksDataResponse?>(null)

    /** [streaksStateFlow] as the plan's streak cards collect it. */
    val streaksData: StateFlow<FetchDailyRecordStreaksDataUseCase.StreaksDataResponse?>
        get() = streaksStateFlow

    /**
     * Asks the full-height sheet open over the plan (dialogs.SheetFragment) to close: any non-null
     * value closes it, and the sheet clears the event.
     */
    val closeSheetEvent = MutableLiveData<Boolean?>(null)

    /**
     * Recomputes [user]'s logged and perfect streaks (current and best) over the plan data loaded
     * now, and publishes them on streaksStateFlow.
     */
    fun streaks(user: User) {
        viewModelScope.launch {
            StreaksUpdateCoroutine(this@PlannerViewModel, user).execute()
        }
    }

    fun loadPlanSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            planSettingsUseCase()
        }
    }

    fun syncPendingRecords() {
        viewModelScope.launch(Dispatchers.IO) {
            dailyRecordSyncUseCase()
        }
    }

    fun loadUserGoals() {
        viewModelScope.launch(Dispatchers.IO) {
            goalProgressUseCase()
        }
    }

    fun setShowRecipesTip(show: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            planTutorialUseCase(show)
        }
    }

    // Before moving the selection, keeps the previous selected day, truncated to start of day, in
    // _currentDateLive. This happens only when the day changes or when nothing has been stored
    // yet. A new time on the same day only updates _selectedDateLive.
    fun setCurrentDate(date: Date) {
        val current = _selectedDateLive.value
        val isSameDay = AppUtils.startOfDay(date) == current?.let { AppUtils.startOfDay(it) }
        if (!isSameDay || _currentDateLive.value == null) {
            Log.d("CALENDA_HEADER_PAGE", "DIFFERENT CHANGING PREVIOUS CURRENTDATE ")
            // The old date is copied into a new Date before truncation, so the stored value is not
            // the same object as the selection.
            _currentDateLive.value = _selectedDateLive.value?.let { AppUtils.startOfDay(Date(it.time)) }
        }
        _selectedDateLive.value = date
    }

    fun setDateRange(selection: DateSelection) {
        dateRangeHolder.value = selection
    }

    // Keeps the last two different values. Repeating the current value does not move it into
    // previousText. For example, "a", then "b", then "b" leaves previous "a" and latest "b".
    fun setCurrentText(value: String) {
        if (latestText != value) {
            previousText = latestText
            latestText = value
        }
    }

    fun setRecordLiveValue(value: DailyRecord) {
        recordHolder.value = value
    }

    fun loadShoppingList() {
        viewModelScope.launch(Dispatchers.IO) {
            shoppingListUseCase()
        }
    }

    // ---- Shopping list screen ----------------------------------------------------------------

    /**
     * Set by a screen that hands the shopping list screen the items it already worked out (the
     * planner's calendar, PlanCalendarViewModel.shoppingListItems); the screen then shows those
     * instead of loading the list again.
     */
    var usePlannerItems = false

    /** The last shopping list built, with the range it covers (null before the first). */
    private val shoppingListItemsLive = MutableLiveData<ArrayList<ShoppingListItem>>()
    private var shoppingListRange: Pair<Date, Date>? = null

    /** The shopping list as last built; it gets a value once a list was loaded (see [syncLoader]). */
    fun awaitLoader(): LiveData<ArrayList<ShoppingListItem>> = shoppingListItemsLive

    /**
     * The shopping list of the planned days from [startDate] to [endDate]: the list already built
     * for that range unless [forceRefresh], else built anew from the stored days.
     */
    fun loadShoppingList(startDate: Date, endDate: Date, forceRefresh: Boolean): LiveData<ArrayList<ShoppingListItem>> =
        liveData(Dispatchers.IO) {
            val cached = shoppingListItemsLive.value
            if (!forceRefresh && cached != null && shoppingListRange == Pair(startDate, endDate)) {
                emit(cached)
            } else {
                val items = buildShoppingList(startDate, endDate)
                emit(items)
            }
        }

    /** Builds the shopping list again for the range the signed-in user keeps (its shoppingList dates). */
    fun syncLoader() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = UserSession.currentUser ?: fetchUserUseCase.userRepository.getCurrentUser() ?: return@launch
            buildShoppingList(user.shoppingList.startDate, user.shoppingList.endDate)
        }
    }

    private suspend fun buildShoppingList(startDate: Date, endDate: Date): ArrayList<ShoppingListItem> {
        val foods = shoppingListRepository.fetchShoppingListFoods(startDate, endDate).dataOrNull().orEmpty()
        val items = ArrayList(
            ShoppingListBuilder.fetchShoppingListFoods(foods, AppContextProvider.appContext()).values.flatten()
        )
        shoppingListRange = Pair(startDate, endDate)
        shoppingListItemsLive.postValue(items)
        return items
    }

    /** The user planned seven days and then opened the shopping list (recorded once). */
    fun markSevenDaysPlanned() {
        eventLogger.logEvent(null, "sevenDaysPlannedShoppingList")
    }

    // ---- Meal photo share (PelneTec) ---------------------------------------------------------

    /** Uploads the photo of a shared meal and keeps its link in the day's record. */
    val savePhotoUseCase = SavePhotoUseCase { record -> updateDailyRecord(record); saveStoredMeals(record) }

    /**
     * The share screens' outcome: true once the meal's card was shared; the activity sets it back
     * to null once it handled it.
     */
    val resultLiveData = MutableLiveData<Boolean?>()
    val photoResult: LiveData<Boolean?>
        get() = resultLiveData

    /** true when sharing failed or was left, so the activity returns the meal as it is. */
    val photoError = MutableLiveData<Boolean?>()

    /** true once the photo-share screen's upload answered (SwitchObserver kind 3); nothing reads it yet. */
    val photoUploaded = MutableLiveData<Boolean?>()

    /** The response of the meal picture's upload once it finished (the link or the failure). */
    val uploadLiveData = MutableLiveData<Any?>()

    /** Uploads [photoUri] as the picture of [meal] of [dailyRecord]; one value: the upload's response. */
    fun uploadPelneTec(meal: Meal, photoUri: Uri, dailyRecord: DailyRecord): LiveData<Response<*>> =
        liveData(Dispatchers.IO) {
            PelneTecLiveData(this@PlannerViewModel, meal, photoUri, dailyRecord).invoke(this)
        }

    fun setMealRemindersEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            mealReminderUseCase(enabled)
        }
    }

    fun setWaterRemindersEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            waterReminderUseCase(enabled)
        }
    }

    fun handleArguments(bundle: Bundle?) {
        viewModelScope.launch(Dispatchers.IO) {
            planRefreshUseCase(bundle)
        }
    }

    fun setPendingMessage(message: String?) {
        pendingMessageLive.value = message
    }

    // While the premium dialog is shown, incoming premium states are dropped, not queued.
    // postValue lets this be called off the main thread.
    fun setPremiumState(state: Boolean?) {
        if (isPremiumDialogShown.value) {
            return
        }
        premiumStateLive.postValue(state)
    }

    fun setShowCalendar(show: Boolean) {
        showCalendarFlow.value = show
    }

    fun setShowFasting(show: Boolean) {
        showFastingFlow.value = show
    }

    fun setPremiumBanner(value: Boolean?) {
        premiumBannerFlow.value = value
    }

    fun setShowWater(show: Boolean) {
        showWaterFlow.value = show
    }

    // Its own JVM name: the property loading already has the setter setLoading(boolean).
    @JvmName("postLoading")
    fun setLoading(isLoading: Boolean) {
        isLoadingLive.postValue(isLoading)
    }

    fun navigateToDailyRecord(dailyRecordID: String?) {
        println("navigateDAILYRECORD $dailyRecordID")
        navigateDailyRecordLive.value = dailyRecordID
    }

    /** Replaces the streak notice the plan shows (the plan hides it again by posting both show flags false). */
    fun setStreakNotification(data: StreakNotificationData) {
        _streakLive.postValue(data)
    }

    fun updateStreakNotification(data: StreakNotificationData?) {
        viewModelScope.launch(Dispatchers.IO) {
            streakNotificationUseCase(data)
        }
    }

    fun copyMeals(mealPair: Pair<*, *>?, startDate: Date, duration: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            copyMealUseCase(mealPair, startDate, duration)
        }
    }

    fun logScreen(screenName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            screenEventLogger.log(screenName)
        }
    }

    // Emits once with the result of the swap for this item, meal, record and user.
    fun exchangeMealItem(
        mealItemToExhange: MealItem,
        meal: Meal?,
        dailyRecord: DailyRecord,
        user: User?
    ): LiveData<Any?> = liveData(coroutineContext) {
        emit(mealSwapUseCase(mealItemToExhange, meal, dailyRecord, user))
    }

    fun sendPlannerEvent(event: PlannerEvent?) {
        plannerEventFlow.value = event
    }

    fun loadRecordsInRange(startDate: Date, endDate: Date, userId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            calendarRangeUseCase(startDate, endDate, userId)
        }
    }

    fun clearPendingDeepLink() {
        pendingDeepLinkFlow.value = null
    }

    fun syncWeek() {
        viewModelScope.launch(Dispatchers.IO) {
            weekSyncUseCase()
        }
    }

    fun setMealPair(mealPair: Pair<*, *>?) {
        mealPairLive.value = mealPair
    }

    /** Loads the plan's calendar window (as [fetchPlanCoroutine]); the settings screens call it so. */
    suspend fun fetchPlan(): List<*> = fetchPlanCoroutine()

    // Loads the calendar window in one call. The window starts 50 months back on day 1 of that
    // month and ends at AppUtils.addWeekDays(120, today). For example, a call made mid-month
    // starts the window at the first day of the month 50 months earlier. Setting day 1 after the
    // month shift avoids any month-length clamping.
    suspend fun fetchPlanCoroutine(): List<*> {
        val startTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -50)
        calendar[Calendar.DAY_OF_MONTH] = 1
        println("clendarStart ${calendar.time}")
        val startDate = calendar.time
        val endDate = AppUtils.addWeekDays(120, Date())
        val (dailyRecords, planData) =
            loadCalendarPlanCoroutine(
                startDate,
                endDate,
                false
            )
        // planDataLive is posted only when plan data came back. The daily record list is returned
        // either way.
        planData?.let {
            println(
                "durationFetchDailyreord ${
                    System.currentTimeMillis() -
                        startTime
                } ${it.dailyRecordPlanData.size}"
            )
            println("TIME PROCESSING ${System.currentTimeMillis() - startTime}")
            planDataLive.postValue(it)
        }
        return dailyRecords
    }

    fun setShowWaterCard(show: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            waterIntakeUseCase(show)
        }
    }

    fun setNavigationTarget(target: String?) {
        navigationTargetFlow.value = target
    }

    fun setShowFastingCard(show: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            fastingPlanUseCase(show)
        }
    }

    // Emits once with the repository result, which may be null when no record exists for the date.
    fun getDailyRecordByDate(date: Date): LiveData<DailyRecord?> = liveData(coroutineContext) {
        emit(dailyRecordRepository.getDailyRecordByDate(date))
    }

    // Emits the stored record, which may be null when no record exists for the date, and again each
    // time the day's stored rows change (an item logged, a meal copied, pasted or cleared, the day
    // generated). One per day, so selecting the same day again reads nothing again.
    fun followDailyRecordByDate(date: Date): LiveData<DailyRecord?> = dayRecords.getOrPut(AppUtils.startOfDay(date)) {
        liveData(coroutineContext) { emitSource(dailyRecordRepository.followDailyRecordByDate(date)) }
    }

    // The plan of one day is its daily record: emits once, null when no record exists for the date.
    fun getPlanForDate(date: Date): LiveData<DailyRecord?> = getDailyRecordByDate(date)

    fun setShowExerciseCard(show: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            exerciseRepository.setVisible(show)
        }
    }

    // Suspends the caller until the lookup on Dispatchers.IO finishes. If viewModelScope is
    // cancelled first, await throws CancellationException.
    suspend fun resolveDailyRecord(dailyRecordID: String?): Any? =
        viewModelScope.async(Dispatchers.IO) {
            dailyRecordRepository.getDailyRecord(dailyRecordID)
        }.await()

    fun moveMeal(mealPair: Pair<*, *>?) {
        viewModelScope.launch(Dispatchers.IO) {
            mealOrderUseCase(mealPair)
        }
    }

    fun observeDailyRecord(dailyRecordID: String): LiveData<DailyRecord?> = liveData(coroutineContext) {
        emit(dailyRecordRepository.getDailyRecord(dailyRecordID))
    }

    fun setSelectedMealItem(
        item: MealItem?,
        meal: Meal?
    ) {
        // Emits a pair only when both meal and item are present. Any missing half clears the
        // selection to null.
        selectedMealLive.value = if (meal != null && item != null) Pair(meal, item) else null
    }

    // Posts only when a record is found. A missing id leaves selectedRecordLive unchanged.
    fun fetchDailyRecordByID(dailyRecordID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dailyRecordRepository.getDailyRecord(dailyRecordID)?.let {
                selectedRecordLive.postValue(it)
            }
        }
    }

    // Each flag is written through its own editor with apply(), so the five writes are committed
    // to disk asynchronously and separately.
    fun saveUnusedFeatures(parameter: UnusedFeaturesParameter) {
        val preferences = unusedFeaturesRepository.preferences.sharedPreferences
        preferences.edit().putBoolean("UNUSED_FEATURE_TEAMS", parameter.isUnusedFeatureTeam).apply()
        preferences.edit().putBoolean("UNUSED_FEATURE_RECIPE_TAB", parameter.isUnusedFeatureRecipeTab).apply()
        preferences.edit().putBoolean("UNUSED_FEATURE_REGISTER_WEIGHT", parameter.isUnusedFeatureRegisterWeight).apply()
        preferences.edit().putBoolean("UNUSED_FEATURE_CREATE_RECIPE", parameter.isUnusedFeatureCreateRecipe).apply()
        preferences.edit().putBoolean("UNUSED_FEATURE_SHOPPINGLIST", parameter.isUnusedFeatureShoppingList).apply()
    }

    // The updated flag is set before the data, so observers of the flag can already see it when
    // the new pair arrives.
    fun setMealDataValue(mealPair: Pair<*, *>?) {
        mealDataUpdatedLive.value = true
        mealDataLive.value = mealPair
    }

    fun getWeekRecords(weekOffset: Int, selectedDate: Date): LiveData<Any?> = liveData(coroutineContext) {
        emit(weekRecordsUseCase(weekOffset, selectedDate))
    }

    // Writes a copy of the record into the loaded plan in two places: the id-keyed map and the
    // week that holds the selected date. It then posts a new PlanData so that observers see a
    // change.
    fun updatePlanRecord(currentDailyRecord: DailyRecord) {
        val record = UpdateRecordHelper.copy(currentDailyRecord) as DailyRecord
        val index =
            planDataLive.value?.dailyRecordPlanData?.indexOfFirst {
                it.dailyRecord.dailyRecordID == record.dailyRecordID
            } ?: -1
        // The map entry is replaced only if the record id is already in dailyRecordPlanData. The
        // entry keeps its meals and gets the new record. A record that is not in the list leaves
        // the map unchanged.
        if (index != -1) {
            planDataLive.value?.dailyRecordIDWithDailyRecordHashMap
                ?.get(record.dailyRecordID)
                ?.let { DailyRecordPlanItem(it.meals, record) }
                ?.let {
                    planDataLive.value?.dailyRecordIDWithDailyRecordHashMap?.put(
                        record.dailyRecordID,
                        it
                    )
                }
        }
        val selectedDate = _selectedDateLive.value
        if (selectedDate != null) {
            // The week is found from the selected date, not from the record's own date. The day
            // inside that week is matched by start of day, so a record whose day falls outside
            // that week changes nothing here.
            val weekYearCode = DailyRecordWeek.weekYearCode(selectedDate)
            val dailyRecordWeek =
                planDataLive.value?.dailyRecordsByWeek?.firstOrNull {
                    it.weekYearCode == weekYearCode
                }
            if (dailyRecordWeek != null) {
                val dayIndex =
                    dailyRecordWeek.dailyRecordPlanData
                        .indexOfFirst {
                            AppUtils.startOfDay(it.dailyRecord.realRegistrationDate) ==
                                AppUtils.startOfDay(record.realRegistrationDate)
                        }
                if (dayIndex != -1) {
                    dailyRecordWeek.dailyRecordPlanData[dayIndex].dailyRecord = record
                }
            }
        }
        println("updatying PLAN DATA ")
        // copy() with the same fastings and map gives a new PlanData instance that points to the
        // same, already changed, collections. postValue makes this safe to call from a background
        // thread.
        planDataLive.value?.let {
            planDataLive.postValue(
                planDataLive.value?.copy(
                    fastings = it.fastings,
                    dailyRecordIDWithDailyRecordHashMap =
                        it.dailyRecordIDWithDailyRecordHashMap
                )
            )
        }
    }

    fun getRecipe(objectId: String, fromCache: Boolean): LiveData<Any?> = liveData(coroutineContext) {
        emit(recipeDetailUseCase(objectId, fromCache))
    }

    // Runs on viewModelScope's default dispatcher, not on Dispatchers.IO. The same is true of the
    // other launches here that pass no dispatcher.
    fun saveDailyRecordOnce(record: DailyRecord?) {
        viewModelScope.launch {
            saveDailyRecordUseCase(record)
        }
    }

    fun getSharedMeal(userId: String, firestoreId: String, fromCache: Boolean): LiveData<Any?> =
        liveData(coroutineContext) {
            emit(teamRepository.getSharedMeal(userId, firestoreId, fromCache))
        }

    fun removeDailyRecord(dailyRecord: DailyRecord) {
        viewModelScope.launch {
            deleteDailyRecordUseCase(dailyRecord)
        }
    }

    fun refreshUserData() {
        viewModelScope.launch {
            fetchUserUseCase()
        }
    }

    fun resetDailyRecord(dailyRecord: DailyRecord) {
        viewModelScope.launch {
            resetDailyRecordUseCase(dailyRecord)
        }
    }

    /** Reads the user's goals and their progress again (the plan's summary). */
    fun refreshSummary() = loadUserGoals()

    /** Syncs the plan's progress again. */
    fun refreshProgress() = syncPlanProgress()

    fun syncPlanProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            planProgressUseCase()
        }
    }

    // Pushes the record into the shared holders at once, then listens for live projections of it.
    // The listener runs in viewModelScope on Dispatchers.IO; it stops when the projection flow
    // ends or this ViewModel is cleared.
    fun applyDailyRecord(
        dailyRecord: DailyRecord,
        isDateRecord: Boolean = true,
        requestBanner: Boolean = true,
        isDateFocus: Boolean = false
    ) {
        // Assigns only when the value differs, so an equal record does not replace the instance
        // already held.
        if (recordHolder.value != dailyRecord) recordHolder.value = dailyRecord
        if (isDateRecord) selectedRecordLive.value = dailyRecord
        updatePlanRecord(dailyRecord)
        // The water text is rebuilt only when the date has focus. With no current user, imperial
        // units default to false, so the amount is shown in millilitres.
        if (isDateFocus) {
            val waterProgress = dailyRecord.waterProgress
            val isImperial = UserSession.currentUser?.isImperialMassVolume ?: false
            val context = AppContextProvider.appContext()
            val text = waterProgress.fetchConsumedMlInStringWithMetric(isImperial, context, waterProgress)
            waterTextFlow.value = text
        }
        viewModelScope.launch(Dispatchers.IO) {
            dailyRecord
                .getDailyRecordRefactorProjectionRealTime(
                    coroutineContext,
                    saveOnCloud = requestBanner
                ).collect {
                    println(
                        "dailyntegrated ${it.data} dailyProjection ${it.dailyRecord} ${dailyRecord == it.dailyRecord} "
                    )
                    // A projection is applied only when it was built for this same record.
                    // Emissions for any other record are ignored.
                    if (it.dailyRecord == dailyRecord) {
                        it.data?.let { daily ->
                            println("dailyntegrated dailyRecordR2 message ${it.data}")
                            // lastProjectedRecord holds back repeated equal projections. If the
                            // same projected record comes twice, recordHolder and the plan data
                            // are updated only the first time. lastProjectedRecord is shared
                            // across calls, so a projection equal to one applied for an earlier
                            // call is also skipped.
                            if (lastProjectedRecord != daily) {
                                // This runs on an IO thread. MutableStateFlow accepts values from
                                // any thread, and updatePlanRecord writes to planDataLive only
                                // through postValue.
                                recordHolder.value = daily
                                updatePlanRecord(daily)
                            }
                            lastProjectedRecord = daily
                        }
                    }
                }
        }
    }

    fun getMacroTargets(): LiveData<Any?> = liveData(coroutineContext) {
        emit(macroTargetsUseCase())
    }

    fun loadRecommendations() {
        viewModelScope.launch(Dispatchers.IO) {
            recommendationUseCase()
        }
    }

    fun updateSelectedDay(date: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            selectedDayUseCase(date)
        }
    }

    fun loadTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            teamMembersUseCase()
        }
    }

    fun saveMealItems(mealItems: ArrayList<MealItem>) {
        viewModelScope.launch {
            updateMealUseCase(mealItems)
        }
    }

    // Flips the current expansion state, so two calls return it to where it started.
    fun toggleFlag() {
        isCalendarExpanded.value = !isCalendarExpanded.value
    }

    fun logMeal(meal: Meal, currentDailyRecord: DailyRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            mealLogUseCase(meal, currentDailyRecord)
        }
    }

    // Emits Loading first. Success follows only when the fetch returns non-null data. Otherwise
    // Loading is the last value observers receive.
    fun fetchRecordLive(
        dailyRecordSelected: DailyRecord,
        requestFocus: Boolean,
        requestFoodRecommendation: Boolean,
        dailyRecordToUpdate: List<DailyRecord> = emptyList(),
        lifecycle: Lifecycle,
        index: Int,
        isDraletoPlus: Boolean = false,
        source: FetchSource
    ): LiveData<Response<Boolean>?> = liveData(
        coroutineContext
    ) {
        emit(null)
        dailyRecordRepository.fetchDailyRecordData(
                dailyRecordSelected,
                coroutineContext,
                requestFocus,
                requestFoodRecommendation,
                dailyRecordToUpdate,
                null,
                lifecycle,
                index,
                isDraletoPlus,
                source
            ).let {
                val successData = it.data
                if (successData != null) {
                    emit(Response.Success(successData))
                }
            }
    }

    fun copyDailyRecord(dailyRecord: DailyRecord) {
        viewModelScope.launch {
            copyDailyRecordUseCase(dailyRecord)
        }
    }

    fun savePreferences(preferences: Preferences?) {
        viewModelScope.launch(Dispatchers.IO) {
            userPreferencesUseCase(preferences)
        }
    }

    // The water screen edits a copy of the user's water preferences; the edited copy replaces
    // them on the user, is saved with the rest of the preferences, and the plan's water text is
    // rebuilt for the shown record in the (possibly changed) unit.
    fun updateWaterPreferences(
        waterPreferences: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences,
        context: Context,
        user: User,
    ) {
        val preferences = user.preferences?.copy(waterPreferences = waterPreferences)
        user.preferences = preferences
        savePreferences(preferences)
        currentDailyRecord.value?.let { updateWaterText(user, it, context) }
    }

    fun updateUser(user: User?) {
        viewModelScope.launch {
            saveUserUseCase(user)
        }
    }

    fun syncUser(user: User?) {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.syncUser(user)
        }
    }

    // A flag that was never saved reads as true.
    fun loadUnusedFeatures(): UnusedFeaturesParameter = unusedFeaturesRepository.load()

    fun updateUserFields(fields: HashMap<*, *>?, user: User) {
        viewModelScope.launch {
            saveUserUseCase(fields, user)
        }
    }

    // Sets the selected date, then builds a new userDataLive that emits the user with the current
    // daily record. It emits only when the user, daily record and plan data are all non-null. Each
    // call replaces the mediator made by the previous call.
    fun observeUserData(userLiveData: LiveData<*>, date: Date) {
        _selectedDateLive.value = date
        Log.d("currentDateeeee", _selectedDateLive.value!!.toString())
        val selected = _selectedDateLive.value!!
        // Logs the selected instant in UTC, so the value does not depend on the device time zone.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'")
        format.timeZone = TimeZone.getTimeZone("UTC")
        Log.d("currentDateeeee", format.format(selected))
        // Emits the user together with the daily record once all sources have data
        val data = MediatorLiveData<Pair<Any?, DailyRecord?>>()
        data.addSource(dailyRecordLive) {
            if (hasUserData(userLiveData)) data.value = Pair(userLiveData.value, dailyRecordLive.value)
        }
        data.addSource(userLiveData) {
            if (hasUserData(userLiveData)) data.value = Pair(userLiveData.value, dailyRecordLive.value)
        }
        data.addSource(planDataLive) {
            if (hasUserData(userLiveData)) data.value = Pair(userLiveData.value, dailyRecordLive.value)
        }
        userDataLive = data
        // The user refresh starts after the mediator is attached, so its result can reach
        // userDataLive.
        refreshUserData()
    }

    fun loadBillingStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            billingRepository.refreshStatus()
        }
    }

    /**
     * Reads the subscription state from the store again and answers whether the user has a paid
     * subscription (after a purchase screen returned).
     */
    fun fetchSubscriptionState(): LiveData<Boolean> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        billingRepository.refreshStatus()
        emit(billingRepository.isSubscribed.value)
    }

    /** The record of the day of [date] (getDailyRecordByDate), read again after a screen returned. */
    fun fetchRecordsForDate(date: Date): LiveData<DailyRecord?> = getDailyRecordByDate(date)

    // Members the plan tab screens (PlanFragment and its observers) read under their own names.
    // Where a name shows an existing stream of this view model, it is that stream.

    /** The record of the selected date (dailyRecordLive). */
    val dailyRecordLiveData: LiveData<DailyRecord?>
        get() = dailyRecordLive

    /** The loaded plan (planDataLive). */
    val planDataLiveData: MutableLiveData<PlanData?>
        get() = planDataLive

    /** The current record together with the dashboard tab (recordWithTabLive). */
    val shareLiveData: LiveData<Pair<DailyRecord?, Int?>>
        get() = recordWithTabLive

    /** The daily-record sync work of the plan (syncWorkInfoLive). */
    val targetsLiveData: LiveData<List<WorkInfo>>
        get() = syncWorkInfoLive

    /** Whether the plan is loading (isLoadingLive). */
    val isLoadingLiveData: MutableLiveData<Boolean>
        get() = isLoadingLive

    /** Whether the plan's loading shimmer is asked for (showShimmer); the plan clears it once shown. */
    val isPlanLoadedLiveData: MutableLiveData<Boolean?>
        get() = showShimmer

    /** The result of the last day refresh as the meal plan builder's day page observes it (loadResultLive). */
    val syncStatus: LiveData<Response<Boolean>>
        get() = loadResultLive

    /** An update of the day runs (the servings being adjusted, [loading]); the day page waits for it. */
    val isUpdating: Boolean
        get() = loading

    /** The result of the last day refresh (loadResultLive). */
    val currentDayLiveData: MutableLiveData<Response<Boolean>>
        get() = loadResultLive

    /** The recipes shown for the day (recipesLive). */
    val recipesLiveData: MutableLiveData<Any?>
        get() = recipesLive

    /** The dashboard view shown: 0 calories and macros, 1 micronutrients, 2 macros again (tabLive). */
    val displayModeLiveData: MutableLiveData<Int>
        get() = tabLive

    /** The dashboard view the plan shows (tabLive), as the plan page's results set it. */
    val selectedDashboardView: MutableLiveData<Int>
        get() = tabLive

    /**
     * The flag the second dashboard logs beside its record (AppUtils.nutrientDashboard). Reading: no
     * file sets it, so it stays null until a writer does.
     */
    val dashboardFlagFlow = MutableLiveData<Boolean?>()

    /** Asks the screen to rebind both dashboards from its latest record. */
    val dialogLiveData = MutableLiveData<Any?>()

    /** A failure to show; the screen reports it once. */
    val failureLive = MutableLiveData<Throwable?>()

    // Its own JVM name: BaseViewModel's property failureLiveData has the (final) getter getFailureLiveData().
    @JvmName("planFailureLiveData")
    fun getFailureLiveData(): LiveData<Throwable?> = failureLive

    val mealUpdatesLiveData = MutableLiveData<Any?>()
    val mealRemovalsLiveData = MutableLiveData<Any?>()

    /** Whether the screen shows its loading logo. */
    val plannerEventsLiveData = MutableLiveData<Boolean?>()

    /** Arguments of the micronutrients sheet to open. */
    val microNutrientsLiveData = MutableLiveData<Bundle?>()

    /** A day whose week starts loading; null when none is pending. */
    val weekLoadStartLiveData = MutableLiveData<DailyRecord?>()

    /** A meal whose loading ended; null when none is pending. */
    val weekLoadEndLiveData = MutableLiveData<Meal?>()

    /** The plan settings change to apply (what, value); null when none is pending. */
    val planSettingsLiveData = MutableLiveData<Pair<*, *>?>()

    /** An action asked of the plan (a regeneration); null when none is pending. */
    val regenerationLiveData = MutableLiveData<String?>()

    /** The key of the day whose streak changed; null when none is pending. */
    val streakLiveData = MutableLiveData<String?>()

    /** Set when the plan must be loaded again the next time the screen shows. */
    val shouldReloadLiveData = MutableLiveData(false)

    /** The id of the day the pager shows. */
    val currentDailyRecordIdLive = MutableLiveData<String?>(null)

    /** The id of the day the pager shows: the page last selected or day loaded (setCurrentText); null before either. */
    val currentDailyRecordID: String?
        get() = latestText.ifEmpty { null }

    /**
     * The day (epoch millis) the meal plan builder is to start its selection from, set by the
     * screen that opens the builder for a day; null (or 0) when it opens on its own.
     */
    var startDateMillis: Long? = null

    /** Events of the plan for the sheets open over it (each handled once, see app.meal.suggestions.Event). */
    val planEvent = MutableLiveData<app.meal.suggestions.Event<Any>>()

    /** The rows of the meal-suggestions sheet open over the plan; the sheet empties them when it closes. */
    val rechangeItems = ArrayList<Any?>()

    /** The last swap the suggestions sheet made (null once it closed). */
    val rechangeEvent = MutableLiveData<Any?>(null)

    /** The meal the suggestions sheet was opened for; null while no sheet is open. */
    var rechangeMealContext: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal? = null

    /** [currentDailyRecordID] under the name the plan list's scroll listener reads. */
    val currentDailyRecordId: String?
        get() = currentDailyRecordID

    /** The day the plan shows ([dailyRecordLive]); its id is compared with the pager's day. */
    val dailyRecord: LiveData<DailyRecord?>
        get() = dailyRecordLive

    /**
     * True while the list scrolls by itself (a programmatic jump): its scroll progress is then
     * not recorded.
     */
    val isScrollTrackingDisabled = MutableStateFlow(false)

    fun setCurrentDailyRecordId(dailyRecordID: String) {
        currentDailyRecordIdLive.value = dailyRecordID
        setCurrentText(dailyRecordID)
    }

    /**
     * Whether the pager of days takes swipes: off while an item of a day's list is dragged or a
     * page is being moved to, on again afterwards. The plan screen collects it while started.
     */
    val userInputEnabled = MutableStateFlow(true)

    fun setUserInputEnabled(enabled: Boolean) {
        userInputEnabled.value = enabled
    }

    /** The same switch as the dashboard pager's listener names it (it sets both names in turn). */
    fun updateUserInputEnabled(enabled: Boolean) {
        setUserInputEnabled(enabled)
    }

    /** The pager's swipe switch (userInputEnabled), as the plan screen sets it after a move. */
    fun setSwipeEnabled(enabled: Boolean) {
        setUserInputEnabled(enabled)
    }

    /**
     * A temporary discount (win-back offer) to present: the plan screen opens the paywall for a
     * user who is not premium and then clears it.
     */
    val temporaryDiscountEvent =
        MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount?>(null)

    // ---- Undo of a dismissed day, meal or meal item (the plan's undo banner) ----

    /** The day as it was before the user dismissed or cleared it; null when there is nothing to undo. */
    val undoDailyRecord = MutableLiveData<DailyRecord?>(null)

    /** The meal as it was before the user dismissed it; null when there is nothing to undo. */
    val undoMeal = MutableLiveData<Meal?>(null)

    /** The meal item the user removed and the meal it came from; null when there is nothing to undo. */
    val undoMealItem = MutableLiveData<Pair<MealItem, Meal>?>(null)

    /** The day an undo put back (the pages rebind it). */
    val editedDailyRecord = MutableLiveData<DailyRecord?>(null)

    /** The meal an undo put back (the pages rebind it). */
    val editedMeal = MutableLiveData<Meal?>(null)

    /** Puts [dailyRecord] back as the plan's day: it replaces its slot in the loaded plan and is shown. */
    fun restoreDailyRecord(dailyRecord: DailyRecord) {
        applyDailyRecord(dailyRecord)
    }

    /** Stores [dailyRecord] (once, in the background). */
    fun saveDailyRecord(dailyRecord: DailyRecord) {
        saveDailyRecordOnce(dailyRecord)
    }

    /** Puts [meal] back in place of the meal of its type in [dailyRecord], shows the day and stores it. */
    fun restoreMeal(meal: Meal, dailyRecord: DailyRecord) {
        val meals = dailyRecord.mealProgress.meals
        val index = meals.indexOfFirst { it.mealTypeModel.id == meal.mealTypeModel.id }
        if (index >= 0) {
            val updated = ArrayList(meals)
            updated[index] = meal
            dailyRecord.mealProgress.meals = updated
        }
        applyDailyRecord(dailyRecord)
        saveDailyRecordOnce(dailyRecord)
    }

    /**
     * [mealItem] was put back into [meal]: the meal replaces the one of its type in the day shown
     * and the day is stored.
     */
    fun restoreMealItem(mealItem: MealItem, meal: Meal) {
        val record = dailyRecordLive.value ?: recordHolder.value ?: return
        Log.d("PlannerViewModel", "restore ${mealItem.name} into meal ${meal.mealTypeModel.id}")
        restoreMeal(meal, record)
    }

    /** True while the pager of days is dragged or settling. */
    val isPagerMoving = MutableStateFlow(false)

    /** True while the pager of days is not idle (set back to false when it stops). */
    var isPagerScrolling = false

    /**
     * Set when the pager of days is moved by code: the next idle state of the pager is then not
     * a user's scroll, so the plan screen skips the sync it runs after a scroll (once).
     */
    var skipNextIdle = false

    /** True while the plan's banner carousel rests; false while it is dragged or settling. */
    val isCalendarIdle = MutableStateFlow(true)

    fun setCalendarIdle(idle: Boolean) {
        isCalendarIdle.value = idle
    }

    /** Whether the plan's banners take clicks and advance by themselves (not while the carousel moves). */
    val bannersEnabled = MutableStateFlow(true)

    fun setBannersEnabled(enabled: Boolean) {
        bannersEnabled.value = enabled
    }

    /** Whether the plan's overlay (the dimmed layer behind an open menu) shows. */
    val isOverlayVisible = MutableLiveData(false)

    /** Whether the plan's floating menu is open. */
    val isMenuVisible = MutableLiveData(false)

    fun setMenuVisible(visible: Boolean) {
        isMenuVisible.value = visible
    }

    /**
     * The page of the dashboard pager shown (calories, macros, fasting): the dashboard tab
     * ([tabLive]), which the dashboard pager moves.
     */
    val dashboardPosition: MutableLiveData<Int>
        get() = tabLive

    /** The dashboard pager's page as the plan list reads and moves it ([tabLive]). */
    val pagerActualPosition: MutableLiveData<Int>
        get() = tabLive

    /**
     * True while a long press on a row of the plan list holds (its menu or drag is up); the list
     * ignores taps meanwhile.
     */
    val isLongPressTriggered = MutableStateFlow(false)

    /** Sets whether a long press on a plan row holds ([isLongPressTriggered]); a new press clears it. */
    fun setFlag(value: Boolean) {
        isLongPressTriggered.value = value
    }

    /** [setFlag] under the name the meal header's long press uses: its menu is up and the row may be dragged. */
    fun setDragActive(active: Boolean) {
        setFlag(active)
    }

    /** A day that was just created for the plan; the plan screen shows its loading state, then clears it. */
    val newDailyRecordEvent = MutableLiveData<DailyRecord?>(null)

    /** The arguments of a meal screen to open from the plan (null: none); cleared once opened. */
    val navigateToMealEvent = MutableLiveData<Bundle?>(null)

    /** The plan element a tutorial step points at ("planThreeDotsMenu", ...); cleared once used. */
    val tutorialTarget = MutableLiveData<String?>(null)

    /** Set once the main screen's menu data was loaded for this session. */
    var hasLoadedMenuData = false

    /**
     * A day the real-time sync changed becomes the plan's record (applyDailyRecord): shown, kept
     * in the loaded plan and followed; [isDateRecord] also makes it the selected day.
     */
    fun changeDailyRecord(dailyRecord: DailyRecord, isDateRecord: Boolean, requestBanner: Boolean) {
        applyDailyRecord(dailyRecord, isDateRecord, requestBanner)
    }

    /**
     * Reads the day of [date] from the store and, when it is there, shows it in the plan; emits
     * whether the day was found.
     */
    fun fetchDailyRecordByDate(date: Date): LiveData<Boolean> = liveData(coroutineContext) {
        val record = dailyRecordRepository.getDailyRecordByDate(date)
        if (record != null) {
            kotlinx.coroutines.withContext(Dispatchers.Main) { applyDailyRecord(record) }
        }
        emit(record != null)
    }

    /** The signed-in user as the plan screen last loaded it (set once the plan's data is in). */
    val userLive = MutableLiveData<User?>(null)

    /**
     * Whether the sheet about installing the app's subscription flow is to show (null: nothing
     * pending); the plan screen clears it after a purchase.
     */
    val isShowBottomSheetInstallSkelSubscriptionFlow = MutableLiveData<Boolean?>(null)

    /** Set once the user's last login was read (the win-back check runs once per session). */
    var lastLoginChecked = false

    /** Set once the plan was shown at the end of the onboarding (its finish event was logged). */
    var onboardingCompleted = false

    /** The user's app preferences (getMSharedPreferencesDraleto), as a property. */
    val appPreferences: AppPreferences
        get() = getMSharedPreferencesDraleto()

    /** Set true when the days of a week were read again (the perfect-week check); pages then rebind. */
    val weekUpdatedEvent = MutableLiveData<Boolean?>(null)

    /** Whether the plan's banner area shows; when it does, the plan screen sets its compose content. */
    val bannerVisible = MutableStateFlow(false)

    fun setBannerVisible(visible: Boolean) {
        bannerVisible.value = visible
    }

    /**
     * The share menu to open (what to share, and whether the share is of a template); the plan
     * screen clears it before it opens the menu.
     */
    val shareMenuEvent =
        MutableLiveData<Pair<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities, Boolean?>?>(null)

    /**
     * The sign-in state the plan screen watches: not known until Firebase Auth first reports,
     * then signed in (with the user) or signed out, as the auth state listener reports it. The
     * listener is removed when the view model is cleared.
     */
    private val _authState = MutableStateFlow<app.coroutines.AuthState>(app.coroutines.EmptyStateObject.INSTANCE)
    val authState: StateFlow<app.coroutines.AuthState> = _authState.asStateFlow()
    private val authStateListener = com.google.firebase.auth.FirebaseAuth.AuthStateListener { auth ->
        val user = auth.currentUser
        _authState.value = if (user != null) app.coroutines.Authenticated(user) else app.coroutines.EmptyStateObject2.INSTANCE
    }

    init {
        try {
            com.google.firebase.auth.FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
        } catch (e: IllegalStateException) {
            // No Firebase app (a screen built outside the app): the state stays unknown.
            Log.w("PlannerViewModel", "auth state not followed: ${e.message}")
        }
    }

    override fun onCleared() {
        try {
            com.google.firebase.auth.FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        } catch (e: IllegalStateException) {
            Log.w("PlannerViewModel", "auth state listener not removed: ${e.message}")
        }
        super.onCleared()
    }

    /** Set while the screen moves to a day picked outside the pager. */
    var isNavigatingToRecord = false

    /** The load of the calendar plan in progress, if any. */
    var loadingJob: Job? = null

    // Emits true once the user, the current record and the plan data all hold a value, whichever
    // of the user, the sync result, the record and the plan data changed.
    var combinedDailyRecordLiveData: MediatorLiveData<Boolean>? = null

    // The notification permission as last checked: EmptyState until refreshNotificationState runs,
    // then whether the app may post notifications.
    val permissionState = MutableStateFlow<Any>(EmptyState)

    /** Set once the plan has opened the reminders sheet by itself (at most once per view model). */
    var isNotificationSheetOpened = false

    /** The notification permission as the user just answered it (the reminders sheet): becomes [permissionState]. */
    fun setNotificationsGranted(granted: Boolean) {
        permissionState.value = granted
    }

    /** The user's app preferences (the file the dark mode setting is kept in). */
    fun getMSharedPreferencesDraleto(): AppPreferences = AppPreferences(appContext)

    /**
     * Records the screen the user is on in the app preferences; the coach sets "draletoCoach"
     * while it is started and clears it (empty) when stopped.
     */
    fun setSharedPref(screen: String) {
        getMSharedPreferencesDraleto().setCurrentFragmentScreen(screen)
    }

    /**
     * Keeps the rating the user gave inside the app (stars and comment) in the preferences, so the
     * rating prompt is not offered again.
     */
    fun sendInternalRating(comment: String, stars: Int) {
        getMSharedPreferencesDraleto().preferences.edit()
            .putInt("INTERNAL_RATING_STARS", stars)
            .putString("INTERNAL_RATING_COMMENT", comment)
            .putLong("INTERNAL_RATING_DATE", System.currentTimeMillis())
            .apply()
    }

    /**
     * Screenshots taken while a detail sheet was the top one: a recipe, a food description or a
     * Geass sheet. The sheet that is flagged offers to share what it shows.
     */
    val recipeScreenshotTaken = MutableStateFlow(false)
    val foodDescriptionScreenshotTaken = MutableStateFlow(false)
    val geassScreenshotTaken = MutableStateFlow(false)

    fun setRecipeScreenshotTaken(taken: Boolean) {
        recipeScreenshotTaken.value = taken
    }

    fun setFoodDescriptionScreenshotTaken(taken: Boolean) {
        foodDescriptionScreenshotTaken.value = taken
    }

    fun setGeassScreenshotTaken(taken: Boolean) {
        geassScreenshotTaken.value = taken
    }

    /**
     * Set when the user took a screenshot of the plan with no sheet on top: the plan screen then
     * offers to share the plan.
     */
    val shareLauncher = MutableStateFlow(false)

    /** Set by the meal-plan builder when it opens: the plan it builds is the user's first. */
    var isFirstTime = false

    /**
     * A scroll of the plan list waiting for the next layout pass, in pixels; -1 when none is
     * pending. The plan tab hands it to a global-layout listener, which scrolls once and writes -1
     * back.
     */
    val scrollRequest = MutableLiveData(-1)

    /** The pending scroll, under the name the plan list's layout listener uses. */
    val pendingScrollOffset: MutableLiveData<Int>
        get() = scrollRequest

    fun getUserRecommendations() {
        loadRecommendations()
    }

    /**
     * The web view and text-to-food screens' names: the open day's record (dailyRecordLive), the
     * day selected and read for a date, and the user paired with that day's record (observeUserData),
     * which combinedData reports as true once both are there.
     */
    val primaryData: LiveData<DailyRecord?>
        get() = dailyRecordLive

    fun loadDataForDate(date: Date): LiveData<DailyRecord?> {
        loadDailyRecordForDate(date)
        return dailyRecordLive
    }

    fun combineData(userLiveData: LiveData<*>, date: Date) {
        observeUserData(userLiveData, date)
    }

    val combinedData: LiveData<Boolean>?
        get() = userDataLive?.let { data ->
            MediatorLiveData<Boolean>().apply {
                addSource(data) { pair -> value = pair.first != null && pair.second != null }
            }
        }

    /** Selects the day of [date]; dailyRecordLive then reads that day's record. */
    fun loadDailyRecordForDate(date: Date) {
        setCurrentDate(date)
    }

    // Cancels a load still running and loads the calendar plan again: the loading flag is on while
    // it runs and the loaded flag is set when it ends.
    fun relaunchLoadingJob() {
        loadingJob?.cancel()
        loadingJob =
            viewModelScope.launch(Dispatchers.IO) {
                isLoadingLive.postValue(true)
                try {
                    fetchPlanCoroutine()
                    calendarLoaded.postValue(true)
                    shouldReloadLiveData.postValue(false)
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    failureLive.postValue(e)
                } finally {
                    isLoadingLive.postValue(false)
                }
            }
    }

    /** Set true once the reminders' permissions were granted on the notification step (plan refreshed). */
    val notificationsEnabled = MutableLiveData(false)

    /** Whether the notification step's permission prompt is on screen; cleared when the step goes. */
    var isNotificationPromptShowing = false

    /**
     * Loads the plan again (pull-to-refresh, or a sheet that changed the plan): the running load
     * is cancelled and the calendar plan is read anew.
     */
    fun refreshPlan() {
        relaunchLoadingJob()
    }

    /** Loads the calendar plan when none is loaded yet or a reload was asked for. */
    fun loadDataIfEmpty() {
        if (planDataLive.value == null || shouldReloadLiveData.value == true) relaunchLoadingJob()
    }

    /** Drops the state of the screen that went away: the running load and its flags. */
    fun clearState() {
        loadingJob?.cancel()
        loadingJob = null
        isLoadingLive.value = false
        isNavigatingToRecord = false
        failureLive.value = null
    }

    fun setupDailyRecordFlow(userLiveData: LiveData<*>, syncLiveData: LiveData<*>) {
        val data = MediatorLiveData<Boolean>()
        val update = { _: Any? -> if (hasAllData(userLiveData, syncLiveData)) data.value = true }
        data.addSource(userLiveData, update)
        data.addSource(syncLiveData, update)
        data.addSource(dailyRecordLive, update)
        data.addSource(planDataLive, update)
        combinedDailyRecordLiveData = data
        // The plan data it waits for comes from the load, which nothing else starts before the
        // plan is set up (setupViews asks for it again once set up).
        loadDataIfEmpty()
    }

    // Logs the subscription event once per purchase state: the state last logged is kept in the
    // preferences, so a premium user is logged once and again only after the state changed.
    fun sendTrackEventSuscriptionIfNeeded(user: User) {
        val preferences = sharedpreferencesfItem.sharedPreferences
        val state = if (user.isPremium) "premium" else "free"
        if (preferences.getString("LAST_SUBSCRIPTION_STATE_LOGGED", null) == state) return
        preferences.edit().putString("LAST_SUBSCRIPTION_STATE_LOGGED", state).apply()
        val params = Bundle()
        params.putString("state", state)
        eventLogger.logEvent(params, "subscription_state")
    }

    /** The perfect-week check (set by PlannerViewModelFactory). */
    var perfectWeekUpdater: app.coroutines.PerfectWeekUpdater? = null
    lateinit var planResponseUseCase: planner.PlanResponseUseCase

    // Runs the perfect-week check of the week before [date]'s ([sync] forces it for a [date]
    // outside that week) and hands its result to the plan ([perfectWeekState]).
    fun addPerfectWeek(date: Date, sync: Boolean) {
        val updater = perfectWeekUpdater ?: return
        viewModelScope.launch(Dispatchers.IO) {
            updater.validatePerfectWeeks(date, sync)
            perfectWeekState.value = updater._stateReadOnly.value
        }
    }

    // Checks whether the app may post notifications and keeps the answer in permissionState. The
    // argument is the answer the screen already has; null asks the system.
    fun refreshNotificationState(granted: Boolean?) {
        permissionState.value = granted ?: NotificationManagerCompat.from(appContext).areNotificationsEnabled()
    }

    /** True once the notification permission was asked for in this session, whatever the answer. */
    var permissionRequested = false
        private set

    /** The user answered the notification permission request: granted or not, as [permissionState]. */
    fun setNotificationsPermissionGranted(granted: Boolean) {
        permissionRequested = true
        refreshNotificationState(granted)
    }

    /** [setNotificationsPermissionGranted] under the name the permission request's answer calls. */
    fun setNotificationsEnabled(enabled: Boolean) = setNotificationsPermissionGranted(enabled)

    /** The user turned down the plan's notification banner for good: an answer of no, as [permissionState]. */
    fun onNotificationPermissionDeclined() {
        setNotificationsPermissionGranted(false)
    }

    /** The selected date (_selectedDateLive). */
    val selectedDateLive: MutableLiveData<Date>
        get() = _selectedDateLive

    /** The record the plan shows (recordHolder). */
    val selectedRecordHolder: MutableStateFlow<DailyRecord?>
        get() = recordHolder

    /** The loaded plan, for the sheets that read it (planDataLive). */
    fun getPlanLiveData(): LiveData<PlanData?> = planDataLive

    /**
     * Makes [dailyRecord] the record the plan shows and follows its projections (applyDailyRecord);
     * with [updateState] it is also the selected record.
     */
    fun setDailyRecordDefaults(dailyRecord: DailyRecord, updateState: Boolean = true) {
        applyDailyRecord(dailyRecord, updateState)
    }

    /**
     * Makes [dailyRecord] the day the plan shows and selects it; with [updatePlanData] it also
     * replaces its slot in the loaded plan, and with [notifyDailyRecordLoaded] the pages waiting
     * for a day are told (initFragmentIsReadyToUpdate) that it is there.
     */
    fun setDailyRecordDefaults(dailyRecord: DailyRecord, updatePlanData: Boolean, notifyDailyRecordLoaded: Boolean) {
        applyDailyRecord(dailyRecord, true)
        if (updatePlanData) updatePlanRecord(dailyRecord)
        if (notifyDailyRecordLoaded) initFragmentIsReadyToUpdate.value = dailyRecord
    }

    /** The day the plan waited for was loaded: the loading state ends. */
    fun onDailyRecordLoaded() {
        isLoadingLive.value = false
        calendarLoaded.value = true
    }

    /** Stores a changed record and puts it into the loaded plan at once. */
    fun updateDailyRecord(dailyRecord: DailyRecord) {
        updatePlanRecord(dailyRecord)
        saveDailyRecordOnce(dailyRecord)
    }

    // Copy, paste and move events of the plan's clipboard, for the snackbar that offers to undo
    // them; null once the screen handled the last one.
    val clipboardEvent = MutableStateFlow<ClipboardEvent?>(null)

    val uiEvents: StateFlow<ClipboardEvent?>
        get() = clipboardEvent

    fun clearClipboardEvent() {
        clipboardEvent.value = null
    }

    /** The record the plan shows (recordHolder). */
    val currentDailyRecord: MutableStateFlow<DailyRecord?>
        get() = recordHolder

    /** The record the plan shows (recordHolder), under the name the calories screen and the day page read it by. */
    val planState: StateFlow<DailyRecord?>
        get() = recordHolder

    /** True while the read of a day started by loadDayRecord is still running. */
    val isLoadingDailyRecord: Boolean
        get() = dayRecordJob?.isActive == true

    /** Asks the screen to show the day with this id (navigateToDailyRecord). */
    fun setDailyRecordIdToShow(dailyRecordID: String?) {
        navigateToDailyRecord(dailyRecordID)
    }

    /** The unused-feature flags (loadUnusedFeatures), under the name the recipes tab uses. */
    fun fetchUnusedFeaturesParameter(): UnusedFeaturesParameter = loadUnusedFeatures()

    /** Stores the unused-feature flags (saveUnusedFeatures). */
    fun saveUnusedFeaturesParameter(parameter: UnusedFeaturesParameter) = saveUnusedFeatures(parameter)

    // ---- State and actions of the plan tab's day page (PlanFragment2) ----
    /** False until the page finished its first layout; then true (see resetPlannerFlags). */
    var isReady = false

    /** True while the page blocks taps right after it opened. */
    var isBlocked = true

    // Triggers the plan pages observe (PlannerObserver); each is cleared once a page handled it.
    val progressLive = MutableLiveData<Boolean?>(null)
    val viewPagerPositionLive = MutableLiveData<Int?>(null)
    val selectedViewPagerPositionLive = MutableLiveData<Int?>(null)
    val cookingModeLive = MutableLiveData<Boolean?>(null)
    val generationLive = MutableLiveData<Boolean?>(null)
    val resetLive = MutableLiveData<Any?>(null)
    val scrollToTopLive = MutableLiveData<Boolean?>(null)
    val updatedRecordLive = MutableLiveData<DailyRecord?>(null)
    val dailyRecordTrigger = MutableLiveData<DailyRecord?>(null)
    val tallariaItemsLive =
        MutableLiveData<com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria?>(null)

    /** [tallariaItemsLive] under the name the meal plan builder's day reads and clears it by. */
    val tallariaResponse: MutableLiveData<com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria?>
        get() = tallariaItemsLive

    /** Tells the pages following [updatedRecordLive] that the selected day changed. */
    fun notifyUpdated() {
        updatedRecordLive.value = selectedRecordLive.value
    }

    /** True while a plan is being generated; pages don't build their list meanwhile. */
    val generationFlag = MutableLiveData(false)

    /** Set when the next load of the selected day is to be skipped (the page shows it already). */
    var skipNextLoad = false

    /** The id of the selected day. */
    val selectedRecordId: String?
        get() = currentDailyRecordID

    fun setLoadingState(isLoading: Boolean) {
        setLoading(isLoading)
    }

    /** [setLoading], as the calories screen ends its plan refresh. */
    fun setPlanLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    /** After the plan's settings changed: no meal or item stays selected and no generation is marked running. */
    fun resetPlanState() {
        resetSelection(null)
        generationFlag.value = false
    }

    /** The plan after a recipe sheet's refresh (PlanEventCollector): as [resetPlanState]; [day] null is the current one. */
    fun resetPlan(day: java.util.Date?) = resetPlanState()

    /** Clears the selected meal and items (selection is what it is reset to, null: nothing). */
    fun resetSelection(selection: Meal?) {
        selectedMeal = selection
        selectedItem = null
        selectedMealItems = null
    }

    /** True while a pull-to-refresh of the plan runs. */
    val isRefreshingLive = MutableLiveData(false)

    fun setRefreshing(refreshing: Boolean) {
        isRefreshingLive.value = refreshing
    }

    /** The stored days from from to to (both included), in date order. */
    /**
     * Reads the stored record of each day from [from] to [to] (in either order) and hands each
     * one to [onResult] on the main thread; days without a stored record are skipped.
     */
    fun mealsDayFromDailyRecord(from: Date, to: Date, onResult: (Any?) -> Unit) {
        viewModelScope.launch {
            val start = AppUtils.startOfDay(if (from.before(to)) from else to)
            val end = AppUtils.startOfDay(if (from.before(to)) to else from)
            var day = start
            while (!day.after(end)) {
                dailyRecordRepository.getDailyRecordByDate(day)?.let { onResult(it) }
                day = AppUtils.addDays(1, day)
            }
        }
    }

    fun fetchRecordsToSpecificDate(from: Date, to: Date, user: User): LiveData<List<DailyRecord>> =
        liveData(coroutineContext) {
            val start = AppUtils.startOfDay(if (from.before(to)) from else to)
            val end = AppUtils.startOfDay(if (from.before(to)) to else from)
            val days = ArrayList<DailyRecord>()
            var day = start
            while (!day.after(end)) {
                dailyRecordRepository.getDailyRecordByDate(day)?.let { days.add(it) }
                day = AppUtils.addDays(1, day)
            }
            emit(days)
        }

    /** Reads the day with this id again. */
    fun fetchDailyRecord(dailyRecordID: String?) {
        if (dailyRecordID != null) fetchDailyRecordByID(dailyRecordID)
    }

    /** Stores the day and shows it in the plan. */
    fun storeDailyRecord(record: DailyRecord) {
        updateDailyRecord(record)
    }

    /** Keeps the day in the loaded plan and in the cache, without storing it. */
    fun saveDailyRecordInMemory(record: DailyRecord) {
        updatePlanRecord(record)
        cacheDailyRecord(record)
    }

    /** The plan's loaded days, for rebuilding a page's list when they change. */
    fun planListLive(): LiveData<PlanData?> = planDataLive

    // Requests from the plan's menu, each collected by the plan page while it is shown: a general
    // plan action (flow), a paste of the copied day or meal (pasteFlow) and the clearing of a day
    // (clearFlow). They hold no state: a request nobody collects is dropped.
    val flow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val pasteFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val clearFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    /** The drawn plan items' pictures (PlanItemEmitCoroutine emits each). */
    val itemFlow = kotlinx.coroutines.flow.MutableSharedFlow<shapes.BitmapHolder>(extraBufferCapacity = 1)

    /** The summary's premium check from the menu (non-null: check once); cleared when handled. */
    val summaryLive = MutableLiveData<Boolean?>(null)

    /** A meal changed on another screen, to put into the shown day; null once handled. */
    val pendingMeal = MutableLiveData<Meal?>(null)

    /** A changed item with its meal, to put into the shown day; (null, null) once handled. */
    val mealItemChange = MutableLiveData<Pair<Meal, MealItem>?>(null)

    fun setMealItemChange(meal: Meal?, mealItem: MealItem?) {
        mealItemChange.value = if (meal != null && mealItem != null) Pair(meal, mealItem) else null
    }

    /** The items of the meal the page works on (the selection the meal's actions apply to). */
    fun setCurrentMealItems(mealItems: List<MealItem>) {
        selectedMealItems = ArrayList(mealItems)
    }

    /** Makes [dailyRecord] the shown day's record and puts it into the loaded plan. */
    fun setDailyRecord(dailyRecord: DailyRecord) {
        setRecordLiveValue(dailyRecord)
        updatePlanRecord(dailyRecord)
    }

    /** Asks the page to share the shown day (shareLauncher) when [shouldShare] is set. */
    suspend fun ShareMealContent(shouldShare: Boolean?) {
        if (shouldShare == null) return
        shareLauncher.emit(shouldShare)
    }

    /**
     * Puts [meal] with its changed [mealItem] into the shown day and stores the day; nothing
     * happens when no day is shown or the day has no meal of that type.
     */
    suspend fun Slots(mealItem: MealItem, meal: Meal) {
        val record = dailyRecordLive.value ?: return
        val meals = ArrayList(record.mealProgress.meals)
        val index = meals.indexOfFirst { it.mealTypeModel.id == meal.mealTypeModel.id }
        if (index == -1) return
        meals[index] = meal
        record.mealProgress.meals = meals
        Log.d("PlannerViewModel", "item ${mealItem.uniqueID} changed in meal ${meal.mealTypeModel.id}")
        kotlinx.coroutines.withContext(Dispatchers.Main) { updateDailyRecord(record) }
    }

    /** The id of the day whose check-in the page is to adjust; null when none is pending. */
    val pendingCheckInId = MutableLiveData<String?>(null)

    fun setPendingCheckInId(dailyRecordID: String?) {
        pendingCheckInId.value = dailyRecordID
    }


    /** Set when the page's countdown (the context menu helper) is to start again. */
    val restartTimerEvent = MutableLiveData<Boolean?>(null)

    /** A meal type id the page is to scroll to; cleared once handled. */
    val scrollToMealEvent = MutableLiveData<Int?>(null)

    /** [scrollToMealEvent], under the name the plan's notification actions set it by. */
    val scrollToMealPosition: MutableLiveData<Int?>
        get() = scrollToMealEvent

    /** A meal animation the page is to play: the meal type id and the animation name. */
    val mealAnimationEvent = MutableLiveData<Pair<Int, String>?>(null)

    fun setMealAnimationEvent(event: Pair<Int, String>?) {
        mealAnimationEvent.value = event
    }


    /** How far the page's header is expanded (1: at the top, 0: collapsed). */
    val scrollFraction = MutableLiveData(1f)

    /** The opacity of the floating button, the inverse of scrollFraction. */
    val fabFraction = MutableLiveData(0f)

    /** [scrollFraction] as the older plan page collects it: the share of the dashboard's height shown. */
    val heightFraction: Flow<Float>
        get() = scrollFraction.asFlow()

    /** [fabFraction] as the older plan page collects it: the share of the collapsed bar's height shown. */
    val collapseFraction: Flow<Float>
        get() = fabFraction.asFlow()

    /** Whether the older plan page's dashboard is shown; it starts shown. */
    val visibleState = MutableStateFlow(true)

    /** Set when the page asks the header to lay itself out again for the current scroll. */
    val scrollStateRefresh = MutableLiveData<Boolean>()

    fun refreshScrollState() {
        scrollStateRefresh.value = true
    }

    /** True while the plan is opened right after the onboarding. */
    var isFromOnboarding = false

    /**
     * Reads the day of dailyRecord again (after writing the changed days among dailyRecordsToUpdate)
     * and emits the fresh record; with autoRegister the day is marked as shown. Nothing is emitted
     * when the day is not stored or lifecycle is gone.
     */
    fun fetchDailyRecordData(
        dailyRecord: DailyRecord,
        autoRegister: Boolean,
        isEducationalPlaner: Boolean,
        shoppingItems: List<DailyRecord>?,
        lifecycle: Lifecycle,
        index: Int,
        source: app.coroutines.RecordSource,
    ): LiveData<DailyRecord> = liveData(coroutineContext) {
        Log.d("PlannerViewModel", "fetch ${dailyRecord.dailyRecordID} from ${source.value}")
        val result = dailyRecordRepository.fetchDailyRecordData(
            dailyRecord,
            coroutineContext,
            autoRegister,
            isEducationalPlaner,
            shoppingItems ?: emptyList(),
            null,
            lifecycle,
            index,
            false,
            FetchSource.PAGER,
        )
        result.dailyRecord?.let { emit(it) }
    }

    /**
     * Copies the suggested earlier meal's items into the same meal of the day of date and stores
     * the day; emits the stored day with the items inserted, or null when the day or the meal is
     * missing.
     */
    fun copyFromYesterdayBlock(
        copyData: plan.ui.models.CopyMealData,
        date: Date,
    ): LiveData<com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse?> =
        liveData(coroutineContext) {
            val record = dailyRecordRepository.getDailyRecordByDate(date)
            val target = record?.mealProgress?.meals?.firstOrNull { it.mealTypeModel.id == copyData.mealTypeId }
            if (record == null || target == null) {
                emit(null)
                return@liveData
            }
            // The copied items become the day's own (new ids, under the target meal, not eaten) and
            // their rows are stored; the page's observer finds them by these ids.
            val mealUID = com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
                .generateMealModelID(app.analytics.flags.UserSession.currentUser?.userID ?: "", target.realRegistrationDate, target.uid)
            copyData.items.forEach {
                it.uniqueID = java.util.UUID.randomUUID().toString()
                it.mealUID = mealUID
                it.isEaten = false
            }
            target.addOrderToNewItems(copyData.items)
            target.addMealItems(copyData.items)
            target.didDismissCopyView = true
            saveDailyRecordUseCase(record)
            saveStoredMealItems(copyData.items)
            saveStoredMeals(record)
            emit(
                com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse(
                    record,
                    copyData.items,
                ),
            )
        }

    /** Foods picked in the compare-foods screen, kept for its next opening. */
    val compareFoodItems = ArrayList<java.io.Serializable>()

    /** The meal of this type on the day of date, read from the store. */
    fun mealLiveData(mealTypeId: Int, date: Date): LiveData<Meal?> = liveData(coroutineContext) {
        emit(dailyRecordRepository.getDailyRecordByDate(date)?.mealProgress?.meals?.firstOrNull { it.mealTypeModel.id == mealTypeId })
    }

    /** Set when the user asked to export the plan; the export screen is opened by its observer. */
    val exportRequested = MutableLiveData(false)

    /** Set when the plan's shortcuts row should get the user's attention. */
    val shortcutsRequest = MutableLiveData(false)

    /** The open-view id of the menu the plan should open (its three dots menu), or null. */
    val threeDotsTarget = MutableLiveData<String?>(null)

    /**
     * A meal action requested from outside the list (the meal type id and the open-view id): the
     * page plays it as its meal animation (mealAnimationEvent).
     */
    val mealActionLive: MutableLiveData<Pair<Int, String>?>
        get() = mealAnimationEvent

    fun postMealAction(action: Pair<Int, String>) {
        mealActionLive.postValue(action)
    }

    /** Loads and shows the day with this id. */
    fun loadRecord(dailyRecordID: String) {
        navigateToDailyRecord(dailyRecordID)
        fetchDailyRecordByID(dailyRecordID)
    }

    /** The day the plan shows next. */
    fun setSelectedRecordDate(date: Date) {
        selectedDateLive.value = date
    }

    /** Where each meal's dynamic action card sits in the list. */
    val mealPositions = MutableLiveData<List<MealPosition>?>(emptyList())

    /** A meal's dynamic action card position, by meal type id. */
    data class MealPosition(val mealID: Int, val position: Int)

    /** The meal's action card follows its new state: a dismissed copy suggestion hides it. */
    fun updateMealDynamicActionState(meal: Meal, dailyRecord: DailyRecord) {
        if (meal.didDismissCopyView) {
            mealPositions.value = mealPositions.value?.filterNot { it.mealID == meal.id }
        }
        selectedRecordLive.value = dailyRecord
    }

    /**
     * The copy suggestions for the day of date (LoadCopyFromYesterdayBlock): per empty meal of the
     * day, yesterday's meal when it resembles the same meal on an earlier day, or last week's when
     * it repeated the week before; none while the user's copy-from-yesterday is off.
     */
    fun getRegistrationDataNoCache(date: Date, user: User): LiveData<List<plan.ui.models.CopyMealData>> =
        liveData(coroutineContext) { LoadCopyFromYesterdayBlock(copyDays, date, user).invoke(this) }

    /** The day's records the copy suggestions are read from. */
    private val copyDays by lazy { PlanViewModel(readDailyRecordUseCase.repository, fetchUserUseCase.userRepository) }

    /** The stored day with this id. */
    fun getRegistrationData(dailyRecordID: String): LiveData<DailyRecord?> = observeDailyRecord(dailyRecordID)

    /** The item a meal item menu selected for replacing, or null. */
    var selectedItem: MealItem? = null

    /** The meal copied with the meal menu, pasted with its paste option. */
    var copiedMeal: Meal? = null

    /** The meal the camera is taking a picture for. */
    var mealForPhoto: Meal? = null

    /** Copies item to the plan's clipboard (as a one-item meal copy). */
    fun copyMealItem(item: MealItem, parentMeal: Meal?, context: Context) {
        selectedItem = item
        pendingMealItems.clear()
        pendingMealItems.add(item)
        Log.d("PlannerViewModel", "copied ${item.name} from meal ${parentMeal?.id}")
    }

    /** Replaces item in its meal with the item selected before; nothing without a selection. */
    fun replaceMealItem(item: MealItem, parentMeal: Meal?) {
        val replacement = selectedItem ?: return
        val meal = parentMeal ?: return
        val record = dailyRecordLive.value ?: return
        meal.deleteMealItemByID(item.uniqueID)
        meal.addMealItem(replacement)
        updateDailyRecord(record)
    }

    /** Removes items from their meal and stores the day. */
    fun deleteItemList(items: List<MealItem>, parentMeal: Meal?) {
        val meal = parentMeal ?: return
        val record = dailyRecordLive.value ?: return
        items.forEach { meal.deleteMealItemByID(it.uniqueID) }
        deleteStoredMealItems(items)
        updateDailyRecord(record)
    }

    /** Empties [meal] (the meal menu's "clear meal"): every item is removed and the day stored. */
    fun clearMeal(meal: Meal) {
        deleteItemList(meal.fetchMealItems(), meal)
    }

    /**
     * Copies [meal] of [dailyRecord] to the plan's meal clipboard (mealToCopy: the meal with its
     * items), as the meal menu's "copy"; the paste takes it from there.
     */
    fun copyMeal(meal: Meal, dailyRecord: DailyRecord) {
        mealToCopy = MealToCopy(meal.fetchMealItems(), meal)
    }

    /** Empties the meal clipboard before a new meal is copied into it ([mealToCopy]). */
    fun prepareMealCopy() {
        mealToCopy = null
    }

    /** Reads the shown day again. */
    fun refreshMeals() {
        dailyRecordLive.value?.let { fetchDailyRecordByID(it.dailyRecordID) }
    }

    /** The server's dialog the plan shows (DynamicDialog); null when none is to show or it was closed. */
    val dynamicDialog = MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.DynamicDialog?>(null)

    /** Opens the subscription offer from the plan, [source] naming where it was asked (the plan reacts with the premium modal). */
    fun goToSubscribe(source: String) {
        sendEvent(plan.ui.models.PlanModalReactivePremium(source))
    }

    /** A modal the plan screen is to show. */
    val modalEvent = MutableLiveData<plan.ui.models.PlanModalEvent?>(null)

    fun sendEvent(event: plan.ui.models.PlanModalEvent) {
        modalEvent.value = event
    }

    /** False while a batch change is running, so the totals are computed once at its end. */
    var canCalculateConsumedCalories = true

    /** False while the day is being replaced, so a stale copy is not written over it. */
    var canUpdateDailyRecord = true

    /** True once the shown day reached its calorie goal. */
    val completedDayLive = MutableLiveData(false)

    fun onDayCompleted() {
        completedDayLive.value = true
    }

    fun updateCompletedDayState() {
        dailyRecordLive.value?.let { updatePlanRecord(it) }
    }

    /** Stores the shown day now that its completed-day event was logged. */
    fun saveCompletedDayEventLogged() {
        dailyRecordLive.value?.let { saveDailyRecordOnce(it) }
    }

    fun logCompletedDayEvent(user: User, analytics: app.sync.DraletoEventLogger, isToday: Boolean) {
        analytics.logEvent(Bundle().apply {
            putBoolean("premium", user.isPremium)
            putBoolean("isToday", isToday)
        }, "completedDay")
    }

    fun logLoggedDayEvent(user: User, analytics: app.sync.DraletoEventLogger, isToday: Boolean) {
        analytics.logEvent(Bundle().apply {
            putBoolean("premium", user.isPremium)
            putBoolean("isToday", isToday)
        }, "loggedDay")
    }

    /** A completed day counts toward the user's perfect week. */
    fun registerCompletedDay(user: User) {
        val date = dailyRecordLive.value?.realRegistrationDate ?: return
        if (!user.isPerfectWeekAdded(date)) addPerfectWeek(date, true)
    }

    fun updateLocalDailyRecord(record: DailyRecord) {
        updatePlanRecord(record)
    }

    fun postDailyRecord(record: DailyRecord) {
        saveDailyRecordOnce(record)
    }

    fun syncDailyRecord(record: DailyRecord) {
        dailyRecordSyncUseCase()
    }

    fun refreshProfile() {
        refreshUserData()
    }

    // ---- State the plan's screens and sheets keep here (stored; their writers are the screens) ----

    /** The log sheet's tab (0 foods and for-you, 1 database, 2 scanner); null before one is chosen. */
    val selectedTab = MutableStateFlow<Int?>(null)

    /** Whether the plan's day pager is locked (a touch on a row locks it while it lasts). */
    val pagerLocked = MutableStateFlow(false)

    fun setPagerLocked(locked: Boolean) {
        pagerLocked.value = locked
    }

    /** The recipe filter the meal suggestions last showed, to tell which filters changed; null before. */
    var currentFilter: com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData? = null

    /** The meal the calorie tutorial logs into; the tutorial clears it when it starts again. */
    val mealToLog: MutableLiveData<Meal?>? = MutableLiveData(null)

    /** The confirmation a saved rechange shows (the snackbar clears it once shown); null: none. */
    val savedRechangeMessage = MutableLiveData<String?>(null)

    fun setSavedRechangeMessage(message: String?) {
        savedRechangeMessage.value = message
    }

    /** Saves the user's [preferences] (savePreferences), as the plan's menu switches name it. */
    fun updatePreferences(preferences: Preferences?) = savePreferences(preferences)

    /** Whether the calories screen's menu sheet shows; its dismissal puts false back. */
    val isMenuSheetVisible = MutableStateFlow(false)

    /** Flags of the calories screen's busy state, dialog, sheet and picker; its actions put false back. */
    val isBusy = MutableStateFlow(false)
    val showDialog = MutableStateFlow(false)
    val showSheet = MutableStateFlow(false)
    val showPicker = MutableStateFlow(false)

    /** Whether the streak card shows (the streak notice sets it when it hides its animation). */
    val streakVisible = MutableStateFlow(false)

    fun setStreakVisible(visible: Boolean) {
        streakVisible.value = visible
    }

    /** Whether the cooking-mode alert shows; its "don't show again" puts false back. */
    val showCookingModeAlert = MutableLiveData(false)

    /** True while the builder's day page is processing a change; results arriving meanwhile are dropped. */
    var isProcessing = false

    /** A day waiting for the builder's paste question; null once answered. */
    val pendingRecord = MutableLiveData<DailyRecord?>(null)

    /** The confirmation the plan shows after an item was added (the add sheets set it); null: none. */
    val successMessage = MutableLiveData<String?>(null)

    fun showSuccessMessage(message: String) {
        successMessage.value = message
    }

    /** Whether an add-meal flow runs, and whether its item is still to be added. */
    var isAddMealFlowActive = false
    var isAddMealFlowPending = false

    /** Makes the day with this id the selected one (selectDailyRecord). */
    fun selectDailyRecordId(dailyRecordID: String?) = selectDailyRecord(dailyRecordID)

    /** Saves [settings] (user document fields) for [user] (updateUserFields), as the plan's switches do. */
    fun saveSettings(settings: HashMap<*, *>?, user: User) = updateUserFields(settings, user)

    /** The stored record with this id, or null. */
    suspend fun loadDailyRecord(dailyRecordID: String): DailyRecord? =
        (dailyRecordRepository.records.getDailyRecordById(dailyRecordID) as? Response.Success)?.data

    /** Reads the shown day again (refreshMeals). */
    fun refresh() = refreshMeals()

    /** Whether the meal plan builder is what the plan's screens are showing (its week and day pages). */
    var isMealPlanBuilderMode = false

    /** [isMealPlanBuilderMode], under the name the multiple-days add reads it by. */
    val isBuildingMealPlan: Boolean
        get() = isMealPlanBuilderMode

    /** [isMealPlanBuilderMode], under the name the week rows read it by. */
    val isMealPlanBuilderActive: Boolean
        get() = isMealPlanBuilderMode

    /** Whether the water reminder's date picker shows; it puts false back when closed. */
    val datePickerVisible = MutableStateFlow(false)

    /** The plan's share of the shown day and of a meal (set true by the menu; the share sheets handle them). */
    private val exportDayEvent = MutableLiveData<Boolean?>(null)
    private val exportMealEvent = MutableLiveData<Boolean?>(null)

    fun getExportDayEvent(): MutableLiveData<Boolean?> = exportDayEvent

    fun getExportMealEvent(): MutableLiveData<Boolean?> = exportMealEvent

    /** The picture of the plan's view taken for sharing (the share sheets read it); null before one. */
    val snapshotBitmap = MutableLiveData<android.graphics.Bitmap?>(null)

    /** Whether the plan page draws its day-record features and its user content (PlanFragmentContent 0 and 2). */
    val showPlanContent = MutableStateFlow(false)
    val showUserContent = MutableStateFlow(false)

    /** A refresh asked of the recipe sheets open over the plan (non-null: pending). */
    val onRefresh = MutableStateFlow<Boolean?>(null)

    // ---- The plan's export to PDF (PlanExportScreen; exportPlanPdf in PlanExport.kt) ----

    /** Whether the export sheet shows; only false hides it, and it starts hidden. */
    val showExportSheet = MutableLiveData<Boolean?>(false)

    /** The export's answer (the PDF's body or the failure); the sheet handles it and puts null back. */
    val exportPdfResponse = MutableLiveData<Response<*>?>(null)

    /** The shopping list export's answer (the PDF's body or the failure); its screen handles it and puts null back. */
    val downloadSuccess = MutableStateFlow<Response<*>?>(null)

    /** Exports the plan from [startDate] to [endDate] as a PDF into [exportPdfResponse] (requestPlanPdf). */
    suspend fun exportPlanPdf(user: User?, startDate: Date, endDate: Date, textSize: String, context: Context) =
        requestPlanPdf(user, startDate, endDate, textSize, context)

    /** Whether the export sheet's first-day and last-day pickers are open. */
    val showStartDatePicker = MutableLiveData(false)
    val showEndDatePicker = MutableLiveData(false)

    /** Stores and sends a changed day (RecordSync), as the plan page's day refresh uses it. */
    val syncRecordUseCase: RecordSync
        get() = RecordSync(dailyRecordRepository.records)

    /** The daily records' repository, under the name the food pickers reach the preferences by. */
    val journalRepository: repository.DailyRecordRepository
        get() = dailyRecordRepository

    /** The PlanSyncViewModel's inputs, as the plan page hands them to its factory. */
    val repository: repository.DailyRecordRepository
        get() = dailyRecordRepository
    val userRepository: user.UserUseCase
        get() = fetchUserUseCase
    val syncManager: planner.DailyRecordSyncUseCase
        get() = dailyRecordSyncUseCase

    /** The plan's stored settings. */
    val planRepository: PlannerRepository
        get() = PlannerRepository(PlannerLocalDataSource(getMSharedPreferencesDraleto()))

    // The LiveData the page stops observing when its view goes.
    val onboardingState: LiveData<Boolean> get() = showOnboardingLive
    val plannerUpdates: LiveData<Boolean?> get() = plannerEventsLiveData
    val mealUpdates: LiveData<Any?> get() = mealUpdatesLiveData
    val progressUpdates: LiveData<Any?> get() = macrosLive
    val goalUpdates: LiveData<Any?> get() = goalsLive
    val recordUpdates: LiveData<DailyRecord?> get() = selectedRecordLive
    val weekUpdates: LiveData<Any?> get() = weekLive
    val planRegeneration: LiveData<String?> get() = regenerationLiveData
    val dayChangeEvent: LiveData<String?> get() = currentDailyRecordIdLive
    val dayRefreshEvent: LiveData<Boolean> get() = shouldReloadLiveData
    val offerUpdates: LiveData<Any?> get() = bannerLive
    val mealDeletion: LiveData<Any?> get() = mealRemovalsLiveData
    fun observeMetricsForGraph(): LiveData<Any?> = weightLive

    /**
     * The day a new page is to show first: the selected date's day as the plan's load brings it
     * (made the plan's day, setDailyRecordDefaults), while no page has shown a day since it was
     * created (isFragmentReadyToUpdate false). Once shown, the day read again after its stored rows
     * changed (an item logged, a meal copied, pasted or cleared, the day generated) becomes the plan's
     * record, which the pages showing it redraw (changeDailyRecord, as for a day the sync changed).
     */
    val initFragmentIsReadyToUpdate: MutableLiveData<DailyRecord> = MediatorLiveData<DailyRecord>().apply {
        addSource(dailyRecordLive) { day ->
            if (day != null && !isFragmentReadyToUpdate) setDailyRecordDefaults(day, updatePlanData = false, notifyDailyRecordLoaded = true)
            else if (day != null && day.dailyRecordID == recordHolder.value?.dailyRecordID) changeDailyRecord(day, false, false)
        }
    }

    var isFragmentReadyToUpdate = false

    fun setInitFragmentIsReadyToUpdateDailyRecord(ready: Boolean) {
        isFragmentReadyToUpdate = ready
    }

    /** The id of the day deleted last; its page must not show a stale copy. */
    var deletedDailyRecordId: String? = null

    /** The food deleted last from the plan by its sheet, with its meal (RegisterMealContinuation 2). */
    val foodDeletedLive = androidx.lifecycle.MutableLiveData<Pair<Any?, Any?>>()

    fun notifyFoodDeleted(deleted: Pair<Any?, Any?>) = foodDeletedLive.postValue(deleted)

    /** True while pages may not build their list (a day is being deleted). */
    var blockCreateView = false

    /** Reads the given meals' day again and emits it; randomChange marks a user-requested change. */
    fun loadMealsForDate(meals: List<Meal>, dailyRecordDate: Date, randomChange: Boolean): LiveData<DailyRecord?> =
        liveData(coroutineContext) {
            Log.d("PlannerViewModel", "reload ${meals.size} meals, random=$randomChange")
            emit(dailyRecordRepository.getDailyRecordByDate(dailyRecordDate))
        }

    /** The last eaten check the user toggled. */
    val eatenStatusLive = MutableLiveData<Boolean?>(null)

    fun updateEatenStatus(isEaten: Boolean) {
        eatenStatusLive.value = isEaten
    }

    /** [updateEatenStatus] under the name the meal plan builder's day page calls. */
    fun updateEatenState(isEaten: Boolean) = updateEatenStatus(isEaten)

    /**
     * Stores the day of date with the changed item: the item's own row (its eaten check; the day's
     * row holds no items), then the day, which is sent on (DailyRecordRepository2.updateDailyRecord,
     * whose sync redraws the home-screen calorie widgets).
     */
    fun updateMealItem(mealItem: MealItem, date: Date) {
        val record = dailyRecordLive.value ?: return
        if (AppUtils.startOfDay(record.realRegistrationDate) != AppUtils.startOfDay(date)) return
        updatePlanRecord(record)
        viewModelScope.launch(Dispatchers.IO) {
            val component = (com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent
            component.createMealsFacade().saveMealItems(listOf(mealItem))
            component.createRegularItemsRepository().insertAll(listOf(mealItem).filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem>().map { it.toModel() })
            component.createDailyRecordRepository2().updateDailyRecord(record)
        }
    }

    /**
     * Adds the recipe of [recipeToMeal] to its meal in the shown day (a copy with its own id, in
     * that meal), and stores the day.
     */
    fun addRecipeToMeal(recipeToMeal: Pair<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe, Meal>) {
        val record = dailyRecordLive.value ?: return
        val (recipe, meal) = recipeToMeal
        val target = record.mealProgress.meals.find { it.id == meal.id } ?: return
        val item = recipe.copyRecipe()
        item.uniqueID = java.util.UUID.randomUUID().toString()
        item.mealUID = com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel.generateMealModelID(
            UserSession.currentUser?.userID ?: "",
            record.realRegistrationDate,
            target.id,
        )
        item.foods.forEach { it.mealUID = item.mealUID }
        target.addMealItem(item)
        updateDailyRecord(record)
    }

    /**
     * The user edited a recipe of the shown day (its portion or ingredients): the entry with the
     * same id takes the new recipe, and the day is stored. A recipe that is not in the day changes
     * nothing.
     */
    fun updateRecipe(recipe: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe) {
        val record = dailyRecordLive.value ?: return
        val meal = record.mealProgress.meals.find { meal -> meal.recipes.any { it.uniqueID == recipe.uniqueID } } ?: return
        meal.updateMealItem(recipe)
        updateDailyRecord(record)
    }

    /**
     * Ends the pending state of the last change (the day kept for a later save and the items
     * waiting to be added); [handled] is the value the caller handled, which needs no more work.
     */
    fun clearPending(handled: Any? = null) {
        pendingDailyRecord = null
        pendingMealItems.clear()
    }

    /** The view the food log should open next ("openTallariaVoice", "openGeass"); null once handled. */
    val requestedAction = MutableStateFlow<String?>(null)

    /** Asks the food log sheet to open [action]'s view (the food database was opened from it). */
    fun requestAction(action: String) {
        requestedAction.value = action
    }

    /**
     * Sends the user's feedback: the rating the dialog was opened with ([npsValue]) and what the
     * user wrote, to the server's "Feedback" collection with the user's id and the date; emits
     * the answer.
     */
    fun sendFeedback(description: String, npsValue: Int): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val user = UserSession.currentUser
        val fields = hashMapOf<String, Any?>(
            "userID" to (user?.userID ?: ""),
            "nps" to npsValue,
            "description" to description,
            "registrationDate" to java.util.Date(),
            "platform" to "android",
        )
        emit(addFeedbackDocument(fields))
    }

    /**
     * Sends a question the user wrote on the profile screen ([question]) with the text the dialog
     * showed above it ([message]), to the "Feedback" collection as [sendFeedback] does; emits the
     * answer (ActionClickListener kind 3 closes its dialog on any answer).
     */
    fun sendQuestion(question: String, message: String): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val user = UserSession.currentUser
        val fields = hashMapOf<String, Any?>(
            "userID" to (user?.userID ?: ""),
            "question" to question,
            "message" to message,
            "registrationDate" to java.util.Date(),
            "platform" to "android",
        )
        emit(addFeedbackDocument(fields))
    }

    /** Adds [fields] as a document of the "Feedback" collection; the answer is the write's outcome. */
    private suspend fun addFeedbackDocument(fields: Map<String, Any?>): Response<Boolean> = try {
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("Feedback").add(fields).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The saved scroll position of each day's list, by day id. */
    val recyclerStates = HashMap<String, android.os.Parcelable?>()

    /**
     * Adjusts the day [dailyRecordID] to a check-in just made (PlanFragmentCollector): the day is read
     * again, so it shows what the check-in changed. No file tells of any other adjustment.
     */
    fun adjustCheckIn(dailyRecordID: String) {
        fetchDailyRecordByID(dailyRecordID)
    }

    /** Loads the day with this id (for the meal plan builder banner). */
    fun requestDailyRecord(dailyRecordID: String) {
        fetchDailyRecordByID(dailyRecordID)
    }

    /** The shown day read again, for the list. */
    fun loadDailyRecordForPlanAdapter(dailyRecord: DailyRecord): LiveData<DailyRecord?> =
        observeDailyRecord(dailyRecord.dailyRecordID)

    /** Keeps record as the cached copy of its day. */
    fun cacheDailyRecord(record: DailyRecord) {
        dailyRecordCache[record.dailyRecordID] = record
    }

    /** True while the servings of the day are being adjusted. */
    var loading = false

    /**
     * Scales every regular item of the day so its totals meet the user's calorie goal, stores the
     * day and emits it.
     */
    fun createAdjustServingsLiveData(dailyRecord: DailyRecord, user: User): LiveData<DailyRecord> =
        liveData(coroutineContext) {
            val goal = user.preferences?.caloriesAndMacrosPreference?.caloriesGoal ?: 0.0
            val total = dailyRecord.mealProgress.meals.sumOf { it.totalCalories }
            if (goal > 0.0 && total > 0.0) {
                val factor = goal / total
                dailyRecord.mealProgress.meals.forEach { meal ->
                    meal.fetchMealItems().forEach { item ->
                        item.selectedNumberOfServingsRaw =
                            MealItem.formatServings(item.selectedNumberOfServing * factor)
                    }
                }
            }
            saveDailyRecordUseCase(dailyRecord)
            // The items' rows hold their servings; the record's row does not.
            saveStoredMealItems(dailyRecord.mealProgress.meals.flatMap { it.fetchMealItems() })
            loading = false
            emit(dailyRecord)
        }

    // ---- Food comparison --------------------------------------------------------------------

    /**
     * The foods of the comparison screen (CompareFood entries), kept here so they outlast the
     * screen's views and can be handed back to the plan.
     */
    val compareFoods = ArrayList<Any>()

    /** Whether the item the comparison screen was opened with is still to be added to it. */
    var shouldAddCompareFood = true

    /** Whether a compared food was added to the plan from the comparison; null while none was. */
    var wasInserted: Boolean? = null

    /** The compared foods each time their values change, for whoever shows them. */
    val compareFoodsLive = MutableLiveData<List<Any>>(emptyList())

    /** The foods of the comparison, under the name the food database screens read them by. */
    val compareItems: ArrayList<Any>
        get() = compareFoods

    /**
     * Whether the user is premium, as the screen that opens the comparison read it from the user
     * (the comparison limits a free user to one food). It only mirrors the user's own flag: only
     * the store's answer makes a user premium.
     */
    val premiumLive = MutableLiveData<Boolean>(false)

    fun updatePremium(isPremium: Boolean) {
        premiumLive.value = isPremium
    }

    /** A nutrient of a compared food was edited: publishes the foods with their new values. */
    fun updateNutrients() {
        compareFoodsLive.value = ArrayList(compareFoods)
    }

    /**
     * The quantity or serving of a compared food changed, which changes all its values: every
     * compared food rolls its numbers again and the foods are published.
     */
    fun recalculateCompareFoods() {
        compareFoods.forEach { (it as? CompareFood)?.showRollNumberAnimation = true }
        updateNutrients()
    }

    /** The compared foods were all set to one size (the size sheet): shown again, rolling. */
    fun calculateCompareFoodsSize() {
        recalculateCompareFoods()
    }

    // ---- Selected day -----------------------------------------------------------------------

    /** The day the plan shows. */
    val selectedDate: LiveData<Date> get() = _selectedDateLive

    /** The shown day's record, each time the plan changes (screens over the plan follow it). */
    val planChanges: LiveData<DailyRecord?> get() = dailyRecordLive

    /** Whether the recipes sheet is open (a barcode read then goes to the recipe). */
    val recipesBottomSheet = MutableLiveData(false)

    /** The log-items sheet's tab shown (3: voice), for the screens under it. */
    val currentTabState = MutableLiveData<Int>()

    /** The log-items sheet's tip was tapped (the plan reacts to it). */
    val actionButtonClicked = MutableLiveData(false)

    /**
     * Intents the plan page is asked to launch for a result (its delete launcher, PlanTabObserver
     * kind 6), collected while the page is started; nothing emits one yet.
     */
    val uiStateFlow = kotlinx.coroutines.flow.MutableSharedFlow<android.content.Intent>()

    /** The plan asks the open Tallaria sheet to save its food logs (true); null once handled. */
    val planStateFlow = MutableStateFlow<Boolean?>(null)

    /** Moves the plan to [date] (setCurrentDate). */
    fun setSelectedDate(date: Date) {
        setCurrentDate(date)
    }

    /**
     * Moves both the main screen's day ([dateLive]) and the plan to [date]. calendarLive then
     * answers once the day's record is loaded, with the plan data known at that point, so a
     * screen opened without a record can wait for it.
     */
    fun setSelectedDate(dateLive: MutableLiveData<Date>, date: Date) {
        dateLive.value = date
        setCurrentDate(date)
        if (calendarLive == null) {
            calendarLive = MediatorLiveData<Response<PlanData?>>().apply {
                // The screen set up on the answer reads the main screen's user too: the answer waits for it.
                val user = (dateLive as? app.pushnotification.sheet.DayLiveData)?.user?.invoke()
                addSource(dailyRecordLive) { record ->
                    if (record != null && (user == null || user.value != null)) value = Response.Success(planDataLive.value)
                }
                user?.let { addSource(it) { loaded -> if (loaded != null && value == null && dailyRecordLive.value != null) value = Response.Success(planDataLive.value) } }
            }
        }
    }

    // ---- Dashboard and plan screen state ----------------------------------------------------

    /** The loaded plan (planDataLive), as the recipe, day and calendar screens read it. */
    val planData: LiveData<PlanData?>
        get() = planDataLive

    /** The loaded plan to observe (planDataLive). */
    fun planData(): LiveData<PlanData?> = planDataLive

    /** The id of the record the plan shows (selectedRecordHolder), or null before one is loaded. */
    val selectedDailyRecordId: String?
        get() = recordHolder.value?.dailyRecordID

    private val _scrollPosition = MutableStateFlow(false)

    /**
     * Whether the plan list rests (true while idle or settling, false while the user drags it);
     * the dashboard shrinks its cards while the list is dragged.
     */
    val scrollPositionFlow: StateFlow<Boolean> = _scrollPosition.asStateFlow()

    /** Called by the plan list's scroll listener with whether the list rests ([scrollPositionFlow]). */
    fun setScrolling(resting: Boolean) {
        _scrollPosition.value = resting
    }

    /** Whether the dashboard's options menu is open (the dashboard ignores touches meanwhile). */
    val isDashboardMenuOpen = MutableLiveData(false)

    /** The dashboard pager stays locked while its options menu is open ([isDashboardMenuOpen]). */
    val isSwipeLocked: MutableLiveData<Boolean>
        get() = isDashboardMenuOpen

    /** Whether the dashboard pager follows swipes; a touch on a dashboard page turns it off meanwhile. */
    val pagerSwipeEnabled = MutableLiveData(true)

    fun setPagerSwipeEnabled(enabled: Boolean) {
        pagerSwipeEnabled.value = enabled
    }

    /** Whether the old dashboard is shown, starting from the stored "showOldDashboard" preference. */
    val oldDashboardLive = MutableLiveData(
        sharedpreferencesfItem.sharedPreferences.getBoolean("showOldDashboard", false)
    )

    /** The inverse of [oldDashboardLive], as the plan's options menu sets it. */
    val showNewDashboard = MutableLiveData(
        !sharedpreferencesfItem.sharedPreferences.getBoolean("showOldDashboard", false)
    )

    /** Asks the plan screen to open the calories settings (true) or tells it they closed. */
    val caloriesSettingsRequested = MutableLiveData(false)

    /** Asks the plan screen to open the macros settings (true) or tells it they closed. */
    val macrosSettingsRequested = MutableLiveData(false)

    fun showCaloriesSettings(show: Boolean) {
        caloriesSettingsRequested.value = show
    }

    fun showMacrosSettings(show: Boolean) {
        macrosSettingsRequested.value = show
    }

    /** The option of the dashboard's menu last chosen, logged once per change. */
    val trackEvent = DashboardOptionTracker(analyticsTracker)

    /** Whether the water reminders are on, as last read by [updateWaterReminderStatus]. */
    val waterRemindersEnabled = MutableLiveData<Boolean>()

    /** Reads the stored water-reminder switch ("WATER_REMINDERS_ENABLED"); callable off the main thread. */
    fun updateWaterReminderStatus() {
        waterRemindersEnabled.postValue(
            sharedpreferencesfItem.sharedPreferences.getBoolean("WATER_REMINDERS_ENABLED", false)
        )
    }

    /** Whether the plan's dismissible banner card shows; its close button posts false. */
    val isCardVisible = MutableLiveData(true)

    /** Set by the plan's pull-to-refresh banner: the plan screen reloads the day and clears it. */
    val refreshRequested = MutableStateFlow(false)

    /** Replaces the streak notification state (all false and zero clears it). */
    fun setStreakNotificationData(data: StreakNotificationData) {
        _streakLive.value = data
    }

    /** The outcome of the plan sheet's action; the sheet clears it (null) once it has acted on it. */
    val dismissEvent = MutableStateFlow<Boolean?>(null)

    /** [dismissEvent] as the plan's bottom sheet collects it. */
    val sharedEvents: Flow<Boolean?>
        get() = dismissEvent

    /** Reports the outcome of the plan sheet's action ([dismissEvent]). */
    fun finishPlanSheetAction(success: Boolean) {
        dismissEvent.value = success
    }

    /**
     * Keeps the dashboard option last chosen ("remaining", "caloriesSettings", "macrosSettings")
     * and logs each new choice through the analytics tracker.
     */
    class DashboardOptionTracker(private val tracker: analytics.AnalyticsTracker) {
        var currentText: String? = null
            private set

        fun setCurrentText(option: String) {
            if (option != currentText) {
                currentText = option
                tracker.trackOption(option)
            }
        }
    }

    /** Reads [record]'s day again (after a sheet changed it). */
    fun reloadDailyRecord(record: DailyRecord) {
        fetchDailyRecordByID(record.dailyRecordID)
    }

    /** The day that was selected before the current one (kept by setCurrentDate). */
    val previousDay: Date?
        get() = _currentDateLive.value

    /** [previousDay], under the name the day-selection answer reads it by. */
    val previousDate: Date?
        get() = previousDay

    /** Moves the selection back to [day] (a day that could not be opened is left this way). */
    fun restoreDay(day: Date?) {
        day?.let { _selectedDateLive.value = it }
    }

    /** Set while the plan is to scroll the calendar to the selected day. */
    var scrollRequested = false

    /** Set while a picked day waits for the answer that opens it. */
    var dateSelectionPending = false

    /** Whether the user is picking a day in the plan's calendar. */
    val isSelectingDay = MutableStateFlow(false)

    fun setSelectingDay(selecting: Boolean) {
        isSelectingDay.value = selecting
    }

    /** A message the coach shows in a snackbar; null once shown. */
    val snackbarMessage = MutableLiveData<String?>(null)

    fun setSnackbarMessage(message: String?) {
        snackbarMessage.value = message
    }

    /** The water drunk on the shown day, in containers (with the imported amount); null without a day. */
    val consumedWater: LiveData<Int?> =
        dailyRecordLive.map { it?.waterProgress?.fetchRealConsumedNumberOfContainers(true) }

    companion object {
        @JvmStatic
        fun reloadDailyRecord(viewModel: PlannerViewModel) {
            viewModel.fetchDailyRecordByID(viewModel.dailyRecordLive.value?.dailyRecordID ?: "")
        }
    }

    /** A plan modal event from a screen other than the plan (settings, coach): shown as any plan event. */
    fun onEvent(event: plan.ui.models.PlanModalEvent) = sendEvent(event)

    /**
     * The outcome of the last meal-item exchange the plan screens asked for, as they send it
     * ("isFood": false when the item turned out to be a recipe, which opens the log sheet instead);
     * null before the first exchange.
     */
    val exchangeOutcomeLiveData = MutableLiveData<Bundle?>(null)

    fun sendBundle(bundle: Bundle) {
        exchangeOutcomeLiveData.value = bundle
    }

    /**
     * Loads the shown day's record again (after an exchange of a free user) and emits it as a
     * Response for the plan's day observer; null when no record exists for the day.
     */
    suspend fun loadDaily(scope: LiveDataScope<Any?>) {
        val date = dailyRecordLive.value?.realRegistrationDate ?: _selectedDateLive.value ?: Date()
        scope.emit(Response.Success(dailyRecordRepository.getDailyRecordByDate(date)))
    }

    // ---- The plan's copy, paste and export of a whole day (the three-dots menu) ----
    /**
     * The meals of the day copied with "copy day" (copyDailyRecords), each an independent copy;
     * empty until a day was copied. "Paste day" puts their items into the shown day.
     */
    val copiedItems = ArrayList<Meal>()

    /** Set by the plan's compose screen when it asks for the plan's action menu. */
    val actionRequested = MutableLiveData(false)

    /** Set when the shown day was handed to the export (the three-dots menu's "export day"). */
    val exportDayRequested = MutableLiveData(false)

    /**
     * Reads the day again (as fetchDailyRecordData) and emits it; with copyToClipboard its meals
     * become the copied day (copiedItems) and the clipboard event tells the screen it was copied.
     */
    fun copyDailyRecords(
        dailyRecord: DailyRecord,
        autoRegister: Boolean,
        isEducationalPlaner: Boolean,
        dailyRecordsToUpdate: List<DailyRecord>?,
        lifecycle: Lifecycle,
        index: Int,
        copyToClipboard: Boolean,
        source: app.coroutines.RecordSource,
    ): LiveData<DailyRecord> = fetchDailyRecordData(
        dailyRecord, autoRegister, isEducationalPlaner, dailyRecordsToUpdate, lifecycle, index, source
    ).map { record ->
        if (copyToClipboard) {
            copiedItems.clear()
            record.mealProgress.meals.forEach { copiedItems.add(app.ui.actions2.SerializationUtils.deepCopy(it)) }
            clipboardEvent.value = ClipboardEvent(record, plan.ui.models.MealCopyMode.COPY)
        }
        record
    }

    /**
     * Pastes the copied day (copiedItems) into the shown day, meal by meal of the same meal type:
     * with replace the day's items are removed first, else the copied items are added to them.
     * The day is stored; the clipboard event keeps the day as it was before, for the undo.
     */
    fun pasteDay(replace: Boolean) {
        val record = recordHolder.value ?: dailyRecordLive.value ?: return
        if (copiedItems.isEmpty()) return
        record.mealProgress.meals.forEach { it.mCurrentDailyRecord = record }
        viewModelScope.launch { PlanDayLoader(this@PlannerViewModel, replace).load() }
    }

    // ---- The day paste (PlanDayLoader) ----
    /** The use case that reads a day by its date, over the days' store. */
    val dailyRecordByDateUseCase: ui.DailyRecordUseCase
        get() = readDailyRecordUseCase

    /** The meals a paste puts into the shown day: the copied day's meals (copiedItems). */
    val plannedMeals: List<Meal>?
        get() = copiedItems

    /** Puts pasted items into the meals of the shown day and stores it. */
    val mealItemSyncer: sync.MealItemSyncer
        get() = sync.MealItemSyncer(readDailyRecordUseCase.repository, this)

    /** The clipboard events of the plan (clipboardEvent): a paste posts the day as it was before. */
    val pasteEvents: MutableStateFlow<ClipboardEvent?>
        get() = clipboardEvent

    /** True once a paste stored the day, so the reload that follows it is known as a paste. */
    val isPasting = MutableStateFlow(false)

    /** Reads the day of [date] ([loadDayRecord]); no date reads today. */
    @JvmName("loadDayRecordOrToday")
    fun loadDayRecord(date: Date?, showLoading: Boolean) = loadDayRecord(date ?: Date(), showLoading)

    /** Shows [record] as the plan's day. */
    fun showRecord(record: DailyRecord) {
        recordHolder.value = record
    }

    // ---- State the plan's dashboard, day pages and meal plan builder set and read ----
    /** Whether the plan's premium banner is pressed; a new press of it clears the flag first. */
    val bannerPressed = MutableLiveData(false)

    fun setBannerPressed(pressed: Boolean) {
        bannerPressed.value = pressed
    }

    /** Whether the plan is to prompt for premium; a press of the premium banner clears it. */
    val premiumPrompt = MutableLiveData(false)

    fun setPremiumPrompt(show: Boolean) {
        premiumPrompt.value = show
    }

    /** Set when a day of the streaks calendar was tapped, before that day is selected. */
    val dayTapped = MutableLiveData(false)

    /** True once the day-change animation of the dashboard ended (the selection follows it). */
    var animationEnded = false

    /** Shows the day with this id ([navigateToDailyRecord]); null selects none. */
    fun selectDailyRecord(dailyRecordID: String?) {
        navigateToDailyRecord(dailyRecordID)
    }

    /** The day a plan sheet was opened for; cleared (null) when the sheet is dismissed. */
    val selectedDailyRecord = MutableLiveData<DailyRecord?>(null)

    /** Makes [dailyRecord] the record the plan shows (a tapped water glass changed it). */
    fun setCurrentDailyRecord(dailyRecord: DailyRecord) {
        recordHolder.value = dailyRecord
    }

    /** Puts the changed [dailyRecord] into the loaded plan ([updatePlanRecord]). */
    fun refreshDailyRecord(dailyRecord: DailyRecord) = updatePlanRecord(dailyRecord)

    /** The water header's text ([waterTextFlow]) as the water glasses set it. */
    val consumedWaterText = WaterText()

    inner class WaterText {
        fun setValue(text: String) {
            waterTextFlow.value = text
        }
    }

    fun setSelectedDailyRecord(dailyRecord: DailyRecord?) {
        selectedDailyRecord.value = dailyRecord
    }

    /**
     * Exchanges mealItem of meal in dailyRecord (the meal plan builder's swipe, as
     * [exchangeMealItem]) and emits the item with the stored day, or the failure.
     */
    fun loadMealItemData(
        mealItem: MealItem,
        meal: Meal,
        dailyRecord: DailyRecord,
        user: User,
    ): LiveData<Response<Pair<MealItem?, DailyRecord?>>> = liveData(coroutineContext) {
        when (val result = mealSwapUseCase(mealItem, meal, dailyRecord, user)) {
            is Response.Success -> emit(Response.Success(Pair<MealItem?, DailyRecord?>(mealItem, dailyRecord)))
            is Response.Error -> emit(result)
        }
    }

    /** Stores the day the meal plan builder changed and syncs it with the server (userId's days). */
    fun postMealPlan(dailyRecord: DailyRecord, userId: String) {
        Log.d("PlannerViewModel", "post meal plan ${dailyRecord.dailyRecordID} of $userId")
        postDailyRecord(dailyRecord)
        syncDailyRecord(dailyRecord)
    }

    /** Stores the items of the meals the meal plan builder reordered ([saveMealItems]). */
    fun updateMealItems(mealItems: List<MealItem>) {
        saveMealItems(ArrayList(mealItems))
    }

    /** The result of the last perfect-week check; reset once the plan played its celebration. */
    val perfectWeekState = MutableStateFlow<app.coroutines.SealedResult>(app.coroutines.PerfectWeekStateReset)

    /** The perfect-week check's state holder, as the plan screen resets it ([perfectWeekState]). */
    val perfectWeekHandler: PerfectWeekHandler = PerfectWeekHandler(perfectWeekState)

    /** Holds the perfect-week check's [state]. */
    class PerfectWeekHandler(val state: MutableStateFlow<app.coroutines.SealedResult>)

    /** Set true to show the plan's loading shimmer; the plan clears it once shown. */
    val showShimmer = MutableLiveData<Boolean?>(null)

    /**
     * Asks for a plan of the chosen size ("small", "normal", "large") between the two dates: the
     * request is kept in [planRangeRequest] and the range's stored days are loaded.
     */
    fun setPlanRange(startDate: Date, endDate: Date, type: String) {
        Log.d("PlannerViewModel", "plan range $startDate - $endDate ($type)")
        planRangeRequest.value = Triple(startDate, endDate, type)
        loadRecordsInRange(startDate, endDate, UserSession.currentUser?.userID)
    }

    /** The last plan range asked for (start, end, size), null before any. */
    val planRangeRequest = MutableStateFlow<Triple<Date, Date, String>?>(null)

    /**
     * The NPS dialog's rating action: logs it (with the dialog's source) and opens the app's page
     * in the store, where the rating is given.
     */
    fun sendNps(activity: android.app.Activity, user: User, source: String?) {
        eventLogger.logEvent(Bundle().apply {
            putString("source", source)
            putString("userID", user.userID)
        }, "sendNPS")
        val intent = android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + activity.packageName)
        )
        try {
            activity.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Log.w("PlannerViewModel", "no store to rate in", e)
        }
    }

    /**
     * True when the dialog that tells of the update to the synced version after a purchase is to
     * show; the plan sets it back to false once shown.
     */
    val showUpdateDialog = MutableLiveData<Boolean?>(null)

    /** The meal-photo share sheet asked for the share to go on (posted true by its button). */
    val pelneTecRequested = MutableLiveData<Boolean>()

    fun setShowUpdateDialog(show: Boolean) {
        showUpdateDialog.value = show
    }

    /** The records PlanDataLoader fetched last for a range of days, as the store answered; null before. */
    val recordsInRange = MutableStateFlow<Response<List<DailyRecord>>?>(null)

    /** After a day's record changed (a meal item checked): shows it when it is the selected day and counts the streak again. */
    fun onDailyRecordUpdated(dailyRecord: DailyRecord) {
        if (selectedRecordLive.value?.dailyRecordID == dailyRecord.dailyRecordID) selectedRecordLive.postValue(dailyRecord)
        refreshStreak()
    }

    /** The subscription's end (the later of the store's entitlement and the coupon), as FetchResultCoroutine fetches it. */
    val fetchExpirationDateUseCase: app.coroutines.FetchExpirationDateUseCase by lazy {
        val component = (AppContextProvider.appContext() as app.di.BaseApplication).generatedComponent() as app.di.AppComponent
        app.coroutines.FetchExpirationDateUseCase(component.createAuthHelper(), component.createRecipeRepository(), component.sharedPreferences.get() as AppPreferences)
    }

    /** The subscription's end last fetched; null before. */
    val expirationLive = ExpirationLive()

    /** [expirationLive]'s live data; k(value) posts a value (the setter under the minifier's name FetchResultCoroutine calls). */
    class ExpirationLive : MutableLiveData<app.coroutines.ExpirationDate?>(null) {
        fun k(value: app.coroutines.ExpirationDate?) = postValue(value)
    }
}
