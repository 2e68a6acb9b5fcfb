package app.pushnotification.sheet

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sync.DraletoEventLogger as AnalyticsManager
import app.sync.AuthRepository
import app.auth.SessionManager
import app.backup.SessionStore
import app.backup.UserDataStore
import app.billing.BillingManager
import app.challenge.ChallengeRepository
import app.locale.AppConfig
import config.RemoteConfigHelper as RemoteConfig
import app.zalretec.ZalreTecRepository
import app.data.CatalogRepository
import local.DailyRecordRepository
import app.sync.MealRepository
import app.data.MemberRepository
import app.data.ReminderRepository
import app.data.WorkoutRepository
import food.FoodRepository
import notifications.NotificationRepository
import app.domain.OnboardingRepository
import app.domain.RewardRepository
import app.domain.ScaleRepository
import app.domain.TokenStore
import app.domain.TrackingRepository
import app.diet.FeatureFlags
import app.goal.GoalOption
import app.goal.GoalState
import app.model.ActivityLevel
import app.notification.NotificationScheduler
import app.onboarding.OnboardingHelper
import app.onboarding.OnboardingStore
import app.plan.PlanRepository
import local.ProgressRepository
import app.progress.ProgressStore
import app.recipe.RecipeRepository
import app.subscription.PaywallActions
import repository.SubscriptionRepository
import repository.SyncRepository
import app.team.TeamRepository
import app.user.ProfileRepository
import app.user.SettingsRepository
import app.sync.UserRepository
import app.user.WeightRepository
import com.android.billingclient.api.Purchase
import purchases.querySubscriptionPurchases
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument. Parameters without val are usable only in property
 * initializers and init blocks, not in later methods.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    userRepository: UserRepository,
    private val teamRepository: TeamRepository,
    private val planRepository: PlanRepository,
    private val profileRepository: ProfileRepository,
    private val settingsRepository: SettingsRepository,
    private val mealRepository: MealRepository,
    trackingRepository: TrackingRepository,
    private val recipeRepository: RecipeRepository,
    scaleRepository: ScaleRepository,
    private val foodRepository: FoodRepository,
    private val notificationRepository: NotificationRepository,
    private val weightRepository: WeightRepository,
    private val onboardingRepository: OnboardingRepository,
    private val progressRepository: ProgressRepository,
    private val workoutRepository: WorkoutRepository,
    private val memberRepository: MemberRepository,
    private val appConfig: AppConfig,
    private val remoteConfig: RemoteConfig,
    private val rewardRepository: RewardRepository,
    private val reminderRepository: ReminderRepository,
    private val zalreTecRepository: ZalreTecRepository,
    private val userStore: UserRepository,
    private val dailyRecordRepository: DailyRecordRepository,
    syncRepository: SyncRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingManager: BillingManager,
    private val progressStore: ProgressStore,
    onboardingStore: OnboardingStore,
    paywallActions: PaywallActions,
    private val catalogRepository: CatalogRepository,
    notificationScheduler: NotificationScheduler,
    private val featureFlags: FeatureFlags,
    private val dataStore: UserDataStore,
    private val sessionStore: SessionStore,
    private val userSource: UserRepository,
    private val onboardingHelper: OnboardingHelper,
    tokenStore: TokenStore,
    private val sessionManager: SessionManager,
    private val challengeRepository: ChallengeRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /** The sync of the user's data (kept from the constructor for the data migration after a purchase). */
    private val progressSyncRepository = syncRepository

    var pendingPosition : Int? = null
    var pendingFlag = false

    /** The stored user, as the team screens read it (nothing else sets a user here). */
    val messageState: LiveData<User?> get() = userLiveData
    /** The day the main screen shows; screens opened for another day move it (setSelectedDate), which waits on the user too. */
    val dateLive: MutableLiveData<java.util.Date> = DayLiveData { userLiveData }

    /** The user repository, kept for the reads after construction ([fetchCurrentUser]). */
    private val storedUsers: UserRepository = userRepository
    // Follows the signed-in auth user. On each auth change, switchMap drops the previous user
    // observation and observes the record for the new uid. With no auth user, or if building the
    // chain throws, it emits null.
    val userLiveData: LiveData<User?> = userRepository.localDataSource.let { dataSource ->
        try {
            dataSource.authDataSource.getAuthUser().switchMap { firebaseUser ->
                firebaseUser?.let { user -> dataSource.observeUser(user.uid) } ?: MutableLiveData(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData(null)
        }
    }
    // Emits only the first team of the DAO list, or null when the list is empty.
    val teamLiveData = teamRepository.localDataSource.database.teamDao.getTeams()
        .switchMap { teams -> MutableLiveData(teams.firstOrNull()) }
    // Observers receive -100 before any setSelectedTab call.
    val selectedTab = MutableLiveData<Int?>(-100)

    /** The plans of the week the plan tab shows (its pager's days). */
    val weekPlansLive = MutableLiveData<List<Any>?>(null)

    /**
     * Uploads the user's stored days to the server after a purchase (the plan's "preparing your
     * information" dialog, ProgressPlanFragment): [purchaseState] gets Success(percent done to the
     * days that could not be uploaded) after each day, and once more at 100 when all are done.
     */
    fun startProgressLoadTask() {
        viewModelScope.launch(Dispatchers.IO) {
            val records = dailyRecordRepository.getRecordsWithRelationsBetween(java.util.Date(0), java.util.Date(Long.MAX_VALUE))
            uploadDays(records.map { it.dailyRecord.registrationDate }) { purchaseState.postValue(it) }
        }
    }

    /**
     * Uploads [records] again (the days the migration failed to upload: their dates, or the records
     * themselves), reporting as [startProgressLoadTask] does: Response.Success(percent to the dates
     * that failed) after each day, the last one with 100. [vm] is the view model whose sync does it.
     */
    fun dailyRecordsBlock(vm: HomeViewModel, records: List<*>): LiveData<com.dalrivo.technologies.Draleto.refactor.core.bases.Response<*>> =
        liveData(Dispatchers.IO) {
            val dates = records.mapNotNull {
                it as? java.util.Date ?: (it as? com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord)?.registrationDate
            }
            vm.uploadDays(dates) { emit(it) }
        }

    /**
     * Uploads the days [dates] one by one, handing [report] the percentage done and the dates that
     * failed so far after each day except the last, then 100 with every failed date.
     */
    private suspend fun uploadDays(
        dates: List<java.util.Date>,
        report: suspend (com.dalrivo.technologies.Draleto.refactor.core.bases.Response<*>) -> Unit,
    ) {
        val failed = ArrayList<java.util.Date>()
        val uploader = progressSyncRepository.planSyncRepository.dailyPlanFacade
        dates.forEachIndexed { index, date ->
            val response = try {
                uploader.updateDailyRecordInFirebase(date, false)
            } catch (e: Exception) {
                com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error(e, e.message ?: "")
            }
            if (response is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error) failed.add(date)
            // The last day is reported with the final answer below.
            if (index < dates.size - 1) {
                val percent = (index + 1) * 100 / dates.size
                report(com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(percent to ArrayList(failed)))
            }
        }
        report(com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(100 to ArrayList(failed)))
    }

    /** Stops owner's observers of the week plans (the plan page's view is going). */
    fun removeObserverWeekPlans(owner: androidx.lifecycle.LifecycleOwner) {
        weekPlansLive.removeObservers(owner)
    }

    /** The user as stored, under the name the teams screens read. */
    val user: LiveData<User?>
        get() = userLiveData

    /** Which teams screen is in front (0: none); a screen going away sets it back to 0. */
    val activeFragmentState = MutableLiveData(0)

    /** The user's repository (its Room side and the app's preferences). */
    val repository: UserRepository
        get() = userStore

    /** The user as stored, for the screens that follow profile changes. */
    val profileUpdates: LiveData<User?>
        get() = userLiveData

    /** The user as stored, for the screens whose headers follow the user's settings (recipes tab). */
    val menuUpdates: LiveData<User?>
        get() = userLiveData
    val openViewState = MutableLiveData<OpenViewData?>(null)
    val loadingState = MutableLiveData<Boolean?>()
    val errorState = MutableLiveData<Any?>()

    /** The analytics logger, whose data source says whether Health Connect is linked (the body-fat form). */
    val analyticsRepository: AnalyticsManager get() = analyticsManager

    /** The id of the blog entry the blog screen shows ("blogId" of its intent); null before one is set. */
    val blogId = MutableLiveData<String?>(null)
    val successState = MutableLiveData<Boolean?>(true)
    val messageStateProgress = MutableLiveData<Any?>()
    val purchaseState = MutableLiveData<Any?>()
    val purchaseHistoryState = MutableLiveData<List<Purchase>?>()
    val memberState = MutableLiveData<Any?>()
    val challengeState = MutableLiveData<Any?>()
    val notificationState = MutableLiveData<Any?>()
    val premiumState = MutableLiveData<Boolean>(false)

    /** Marks the signed-in user premium (or not) for the screens that watch [premiumState]. */
    fun setPremiumUser(premium: Boolean) {
        premiumState.value = premium
    }
    val trialState = MutableLiveData<Boolean>(false)
    var plans: List<Any> = emptyList()
    var currentLanguage = ""

    val challengeFlowPlanTab = MutableLiveData<Boolean>(false)
    val eventState = MutableLiveData<Any?>()

    /** The screens' events, under the name the health-data screen observes them by. */
    val eventLiveData: LiveData<Any?>
        get() = eventState

    /** The screens' events, under the name the share-as-template footer observes them by. */
    val shareEvents: LiveData<Any?>
        get() = eventState
    val navigationState = MutableLiveData<Any?>()
    val progressFlow = MutableStateFlow(0.0)
    val resultState = MutableLiveData<Any?>()

    private val nameFlow = MutableStateFlow<String?>(null)
    val weightFlow = MutableStateFlow<String?>(null)
    val heightFlow = MutableStateFlow<String?>(null)

    /**
     * The store's answer to the app-update check, whose update view offers "Update Now"; null while
     * no update is known (nothing in the tree runs the check yet).
     */
    val appUpdateInfo = MutableStateFlow<com.google.android.play.core.appupdate.AppUpdateInfo?>(null)

    /** The home screen's state as CallbackDispatcher kind 4 reads it (null until a screen sets one). */
    val state = MutableStateFlow<app.ui.callbacks2.HomeScreenState?>(null)

    /** True once the attribution screen's answer was sent (sendReportedAttribution); the screen then goes back. */
    val wasSentSuccessfulReportedAtribution: LiveData<Boolean> = MutableLiveData(false)

    /** The pending redirect of the progress tab's empty widgets (WidgetEmptyStateClickHandler sets it); null until a tap. */
    val progressRedirect =
        MutableStateFlow<com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerRedirect?>(null)

    /** The analytics manager, under the name the family-plan screens' actions reach it by. */
    val draletoAnalyticManager: AnalyticsManager
        get() = analyticsManager

    /**
     * How many times the family plan's settings screen was visited in this session; nothing in the
     * tree counts the visits yet, so it stays 0 until a screen raises it.
     */
    var screenVisits: Int = 0

    fun screenVisitCount(): Int = screenVisits

    /** The view of the day's meal card drawn for sharing, handed over by the card when it is shown. */
    var shareMealView: android.view.View? = null

    /** A status the progress tracker screen keeps while it shows (paywall's request); nothing posts one yet. */
    val status = MutableLiveData<Any?>(null)

    /**
     * The recipe the user opened for editing, shared by the screens of the main activity (the
     * meal photo sheet follows it); null when none is being edited.
     */
    val staticRecipeToEdit = MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe?>(null)
    private val ageFlow = MutableStateFlow<String?>(null)
    private val planIdFlow = MutableStateFlow<String?>(null)
    // Unlike the other input flows, the goal starts non-null, as GoalState(3).
    private val goalFlow = MutableStateFlow<GoalState>(GoalState(3))
    private val levelFlow = MutableStateFlow<ActivityLevel?>(null)
    private val dietFlow = MutableStateFlow<Int?>(null)
    private val activityFlow = MutableStateFlow<Int?>(null)
    private val statusFlow = MutableStateFlow<Int?>(null)

    // Initializers run in declaration order, so isInitialized, declared below, is still false
    // while loadInitialData runs.
    init {
        loadInitialData()
    }

    var isInitialized = true

    fun handleValue(value: String?) {
        viewModelScope.launch {
        }
    }

    fun checkPurchases() {
        viewModelScope.launch {
        }
    }

    fun loadUserPlan() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun refreshData() {
        viewModelScope.launch {
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch(Dispatchers.IO) {
        }
        viewModelScope.launch {
        }
    }

    // Each call builds a new LiveData. Its block runs only while that LiveData has an active
    // observer.
    fun loadMemberData(): LiveData<Any?> = liveData<Any?>(coroutineContext) {
    }

    fun loadInitialData() {
        viewModelScope.launch {
        }
    }

    /**
     * Keeps the onboarding answers of a user who is not premium yet under
     * USER_COMPLETE_DATA_BACKUP, for [getCompleteDataBackup] to give back.
     */
    fun setUserCompleteDataBackup(data: OnBoardingCompleteData) {
        dataStore.userLocalSource.preferences.setUserCompleteDataBackup(com.google.gson.Gson().toJson(data))
    }

    // Returns null when there is no local user, when its useCase is "trackCalories", or when
    // nothing is stored under USER_COMPLETE_DATA_BACKUP. Otherwise it returns the parsed backup
    // with the user's database language copied into it.
    fun getCompleteDataBackup(): OnBoardingCompleteData? {
        val manager = dataStore.userLocalSource
        val user = manager.userDao.getUser()
        println("setUserCompleteDataBackup 1")
        user?.let {
            if (user.useCase == "trackCalories") {
                return null
            } else {
                val gson = com.google.gson.Gson()
                val jsonCompleteData = manager.preferences.sharedPreferences.getString("USER_COMPLETE_DATA_BACKUP", null)
                val onboardingData: OnBoardingCompleteData? = if (jsonCompleteData != null) {
                    gson.fromJson(jsonCompleteData, OnBoardingCompleteData::class.java)
                } else null
                println("user.databaseLanguage -> ${user.databaseLanguage}")
                // If any level of this chain is null, the language is not copied, but the parsed
                // data is still returned.
                onboardingData?.onboardingLastData?.scaleData?.foodData?.databaseLanguage = user.databaseLanguage
                println("setUserCompleteDataBackup 2")
                return onboardingData
            }
        }
        println("setUserCompleteDataBackup 3")
        return null
    }

    // Its own JVM name: the property userLiveData already has the getter getUserLiveData().
    @JvmName("currentUserLiveData")
    fun getUserLiveData(): LiveData<User?> = userLiveData

    /** Loads everything the home screens read: the initial data, the user's plan and a refresh. */
    fun loadAllData() {
        loadInitialData()
        loadUserPlan()
        refreshData()
    }

    /** The signed-in user's record and its loading, under the names the web view screens use. */
    val number_of_swipes: LiveData<User?> get() = userLiveData

    /**
     * The user once stored: [userLiveData] less its nulls (no user stored yet, or signed out), for
     * the screens that set themselves up on it and read it as a User (the password screen's
     * SwitchObserver kind 10, the linked-account screen).
     */
    val updateComplete: LiveData<User> = MediatorLiveData<User>().apply { addSource(userLiveData) { it?.let { user -> value = user } } }
    val menuEvent: LiveData<User> get() = updateComplete

    /** The same user, under the name the account screens (e-mail and identity checks) read. */
    val dataLiveData: LiveData<User?> get() = userLiveData

    fun loadData() {
        loadAllData()
    }

    /** The signed-in user's record, under the names the paywall screens read it by. */
    val userLive: LiveData<User?> get() = userLiveData
    val userStateFlow: LiveData<User?> get() = userLiveData

    /** The last user [userLiveData] delivered; null before the first delivery or when signed out. */
    val currentUser: User? get() = userLiveData.value

    /** The source ("addToMultipleDays", ...) of the last change to the planned meals. */
    val mealsChanged = MutableLiveData<String?>()

    /** Tells the open screens that planned meals changed; safe to call from any thread. */
    fun onMealsChanged(source: String) {
        mealsChanged.postValue(source)
    }

    fun saveData(type: String, data: List<*>) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    // StateFlow does not emit again when the new value equals the current one.
    fun setActivityLevel(level: ActivityLevel?) {
        levelFlow.value = level
    }

    fun processBundle(bundle: Bundle?) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    // setValue must be called on the main thread.
    fun setSelectedTab(position: Int) {
        selectedTab.value = position
    }

    fun openView(value: String) {
        // Assigning a new OpenViewData notifies observers even when the string repeats.
        openViewState.value = OpenViewData(value)
    }

    // Runs on Dispatchers.IO inside viewModelScope, so the call is cancelled if the view model is
    // cleared before it finishes.
    fun processPurchase(
        purchase: com.android.billingclient.api.Purchase,
        key: String?,
        productIdLocal: String,
        offerArguments: PurchaseArguments?,
        onPurchaseSuccess: (() -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.processPurchaseWithCode(purchase, key, productIdLocal, offerArguments,onPurchaseSuccess)
        }
    }

    // ---- The log-items sheet embedded in the main screen ----

    /** How far the main screen's log sheet is dragged (0 when fully open). */
    val sheetOffset = MutableStateFlow(0f)

    /** The log sheet's margins while embedded, in pixels (Float). */
    val horizontalMargin = MutableLiveData<Any?>()
    val topMargin = MutableLiveData<Any?>()

    /** A badge tap the embedded log sheet should react to (which badge). */
    val badgeAction = MutableLiveData<Any?>()

    /** The log sheet's tab chosen last, for the main screen's navigation. */
    val selectedSection = MutableLiveData<sections.LogSection>()

    fun selectSection(section: sections.LogSection) {
        selectedSection.value = section
    }

    fun setPlanId(planId: String?) {
        planIdFlow.value = planId
    }

    fun selectGoal(option: GoalOption?) {
        viewModelScope.launch {
        }
    }

    fun loadPlan(planId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun updateUser(user: User?) {
        viewModelScope.launch {
        }
    }

    // ---- Events the plan tab (PlanFragment) observes ----

    /** The days the real-time sync of the daily records changed, as stored; posted by that sync. */
    val menuEventsLiveData = MutableLiveData<List<com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations>?>()

    /** Set true when Health Connect brought new data for the shown day (it is then updated). */
    val refreshLiveData = MutableLiveData(false)

    /** The id of the notification the app was opened from (1-5 a meal's reminder); -100 when none. */
    val navigationLiveData = MutableLiveData<Int?>(-100)

    /** The extras of the intent the main screen was opened with, for the plan tab to act on. */
    val recommendationLiveData = MutableLiveData(Bundle())

    /**
     * A screen of the main menu to open: "pantalla" the tab, "destino" the page in it. The main
     * screen observes it and switches there.
     */
    val menuNavigationLiveData = MutableLiveData<Bundle?>(null)

    /** Opens the tab and page named by [bundle] ("pantalla", "destino"). */
    fun navigateTo(bundle: Bundle) {
        menuNavigationLiveData.value = bundle
    }

    /** [navigateTo] under the name the check-in list calls it by. */
    fun handleSavedState(bundle: Bundle) = navigateTo(bundle)

    /** The user as saved after a check-in (the check-in list reloads its data on it). */
    val checkInSaved: LiveData<User?> get() = userLiveData

    /** Whether the plan dialog is to show; the plan tab puts it back to false once shown. */
    val showPlanDialog = MutableLiveData<Boolean?>(false)

    /**
     * The day record the profile screen applies its defaults to (ProfileFragment observes it). No file
     * writes it yet: it stays empty until a writer sets it (reading).
     */
    val hasPlans = MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?>()

    /** The plan dialog flag under the name the plan tab observes it by ([showPlanDialog]). */
    val syncLiveData: LiveData<Boolean?>
        get() = showPlanDialog

    /** Set true once the plan tab is to follow [planDialogEvent] (recipes opened from elsewhere). */
    val bannerLiveData = MutableLiveData(false)

    /** A recipe another screen asked the plan tab to open in its recipe sheet; null when none. */
    val planDialogEvent = MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe?>(null)

    /** True while a recipe asked for through [planDialogEvent] is being opened. */
    val isOpeningRecipe = MutableLiveData(false)

    /** [isOpeningRecipe] under the name the log sheet's recipe observer clears it by. */
    val isLoadingVisible: MutableLiveData<Boolean>
        get() = isOpeningRecipe

    /** The meal items the user selected in the plan's list (emptied when the day is replaced). */
    val selectedMealItems = MutableLiveData<MutableList<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem>>(mutableListOf())

    /** The dynamic dialog (remote configured) the plan tab is to show once; null when none. */
    val mealPlanEditLiveData = MutableLiveData<Any?>(null)

    /**
     * Opens a feature another screen asked for by name ("openTallariaVoice", "openGeass"): the
     * main screen opens the view of that name.
     */
    fun navigateToFeature(feature: String) {
        openView(feature)
    }


    /**
     * Whether the step page of a setup flow (the meal plan builder's blocks) is the one on screen;
     * a page sets itself up the first time it turns true.
     */
    val stepVisibleLiveData = MutableLiveData<Boolean>()

    /** The options menu the main screen's toolbar shows (0: the default one; a form sets its own). */
    val menuState = MutableLiveData(0)

    /**
     * Reads the account again after the user changed it (the profile's name): the repository's
     * copy in memory is dropped and the stored user read again; [userLiveData] follows the store.
     */
    fun reloadAccount() {
        storedUsers.clearCache()
        viewModelScope.launch(Dispatchers.IO) {
            storedUsers.getLocalUser()
        }
    }

    /** Whether the main screen's special-offer sheet is open; null until one was shown. */
    val offerStatus = MutableLiveData<app.ui.compose4.OfferStatus?>(null)

    /** The special-offer sheet opened or closed ([status]). */
    fun updateOfferStatus(status: app.ui.compose4.OfferStatus) {
        offerStatus.value = status
    }

    /** The paid store subscriptions the last [fetchSubscription] found (empty: unpaid). */
    val subscriptionPurchases = MutableLiveData<List<Purchase>>()

    /**
     * Asks the store again for the user's paid subscriptions; [source] names the screen that asked
     * ("coachChatOpen", "healthConnect") in the log. The answer lands in [subscriptionPurchases];
     * nothing is granted here.
     */
    fun fetchSubscription(source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val purchases = try {
                subscriptionRepository.billingClient.querySubscriptionPurchases()
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            } catch (e: Exception) {
                android.util.Log.w("HomeViewModel", "fetchSubscription($source) failed", e)
                emptyList()
            }
            subscriptionPurchases.postValue(purchases)
        }
    }

    /** Logs the event [name] (no parameters) to analytics, for screens that report through this view model. */
    fun trackEvent(name: String) {
        unnamed.LogFormatter.logEvent(analyticsManager.getFirebaseAnalytics(), name)
    }

    /** Health Connect was linked (its permissions granted): stored in the preferences and logged. */
    fun onHealthConnectLinked(context: android.content.Context) {
        app.data.preferences.AppPreferences(context).setHealthConnectIntegrationState(true)
        onIntegrationConnected("healthConnect")
    }

    /**
     * The answers of a survey shown before the user signed up (the onboarding's): kept until they
     * can be sent with [pendingSurveyName], the event they are sent under.
     */
    var pendingSurveyAnswers: Any? = null

    /**
     * The event the pending answers are sent under: [currentLanguage], the name the sign-up's result
     * (SignInResultHandler) reads it by ("" while no survey is pending).
     */
    var pendingSurveyName: String?
        get() = currentLanguage
        set(value) { currentLanguage = value.orEmpty() }

    /** Sends the survey [answers] to analytics as the event [eventName] (one "answer_n" per answer). */
    fun saveSurveyAnswers(eventName: String, answers: List<*>) {
        val bundle = android.os.Bundle()
        answers.forEachIndexed { index, answer -> bundle.putString("answer_$index", answer.toString()) }
        analyticsManager.getFirebaseAnalytics().logEvent(eventName.replace(' ', '_'), bundle)
    }

    /** [saveSurveyAnswers] under the name the sign-up's result sends the pending answers by. */
    fun saveItems(eventName: String, answers: List<*>) = saveSurveyAnswers(eventName, answers)

    /** The stored user, read once when observed (null while nobody is signed in). */
    fun fetchCurrentUser(): LiveData<User?> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(storedUsers.getCurrentUser())
    }

    /** A health-data integration ([source], e.g. "healthConnect") was connected: logged to analytics. */
    fun onIntegrationConnected(source: String) {
        trackEvent("integration_connected_$source")
    }

    /** The integration [source] was connected (the health settings' switch): as [onIntegrationConnected]. */
    fun updateIntegration(source: String) = onIntegrationConnected(source)

    /** The onboarding data kept as a backup (the restore screen fills its options from it), or null. */
    fun getOnBoardingCompleteData(): OnBoardingCompleteData? = getCompleteDataBackup()

    /**
     * The stored user's fasting window; it changes when saved fasting preferences reach the stored
     * user (the what's-allowed screen then goes back).
     */
    val fastingPreferences: LiveData<Yd.FastPreferences?>
        get() = userLiveData.map { it?.preferences?.fastPreferences }

    /** The view a notification or deep link asks to open ([openView]), for the profile screen. */
    val openViewData: LiveData<OpenViewData?>
        get() = openViewState

    /** The view to open ([openView]), under the name the plan tab observes it by; it resets it with openView(""). */
    val premiumStatus: LiveData<OpenViewData?>
        get() = openViewState

    /** The pending navigation action ("fasting", "CLICK_IS_EATING", ...) the plan tab handles and clears. */
    val subscriptionLive: LiveData<Any?>
        get() = navigationState

    /** Whether the main screen's bottom navigation bar shows (the text-to-food screens hide and show it). */
    val bottomNavigationBarStatus =
        MutableLiveData<com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.BottomNavigationBarStatus?>(null)

    /** The bottom navigation bar's status under the name the results screen sets it by. */
    val bottomBarStatus get() = bottomNavigationBarStatus

    /** A server-defined dialog the plan screen is to show (null: none pending). */
    val dynamicDialogEvent =
        MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.DynamicDialog?>(null)

    /** The top system-bar inset in pixels, as the account screens publish it. */
    val topInsetState = MutableStateFlow(0)

    /**
     * The plan feature a paywall was opened for, once the user became premium there (the meal
     * menu's copy, paste, repeat and save-as-recipe): the screen that waits for it runs it then.
     */
    val paywallTrigger = MutableStateFlow<app.planner2.FeatureType?>(null)

    /** Publishes [feature] in [paywallTrigger]. */
    fun emitPaywallTrigger(feature: app.planner2.FeatureType) {
        paywallTrigger.value = feature
    }

    /**
     * Where the profile's bug report goes for a user without an e-mail (ProfileClickListener kind 1,
     * which opens it through ProfileObserver kind 1): a mail to support ("mailto:", as the account
     * screen's help row writes it; no address is named in the tree).
     */
    fun observeState(): LiveData<android.net.Uri?> = MutableLiveData(android.net.Uri.parse("mailto:"))

    /**
     * The goal flow's offer as last asked for: whether it is open and the step it opens at
     * (OfferState.PAYMENTFREQUENCY for an in-app offer of the plan's banner); null until asked.
     * Nothing reads it yet.
     */
    val goalFlowOffer = MutableStateFlow<Pair<app.ui.compose4.OfferStatus, String>?>(null)

    /** Opens or closes the goal flow's offer at [step] ([goalFlowOffer]). */
    fun setGoalFlow(status: app.ui.compose4.OfferStatus, step: String) {
        goalFlowOffer.value = status to step
    }
}

/** The main screen's day, knowing the main screen's [user]: a screen set up for the day reads both (PlannerViewModel.setSelectedDate). */
class DayLiveData(val user: () -> LiveData<User?>) : MutableLiveData<java.util.Date>(java.util.Date())
