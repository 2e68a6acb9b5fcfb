package app.onboarding2

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding.weight.InitialOnBoarding
import app.onboarding.weight.OnboardingSettings
import app.onboarding.weight.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.preferences.AppPreferences
import app.locale.OnboardingStep
import app.onboarding.PlannerFoodLoader
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import app.data.preferences.NpsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.dailyrecord.DailyRecordHelper
import app.sync.DailyRecordRepository2
import java.util.Date
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * View model of the onboarding survey (OnBoardingActivity and its fragments): it collects the
 * answers screen by screen (personal data, activity, foods, scale, goal), keeps the survey's
 * progress, saves the answers in [sharedPreferences] so an interrupted survey can be resumed, and
 * at the end stores the resulting diet in the user's profile through [userRepository].
 */
class OnBoardingViewModel(
    private val context: Context,
    private val userRepository: UserRepository,
    private val plannerFoodLoader: PlannerFoodLoader,
    private val eventLogger: DraletoEventLogger,
    private val sharedPreferences: AppPreferences,
    private val dailyRecordRepository: DailyRecordRepository2,
) : ViewModel() {

    private val gson = Gson()

    // ---- Answers -------------------------------------------------------------------------------

    var personalData: OnBoardingUserDataPersonal? = null
    var activityData: OnBoardingUserDataActivity? = null
    var scaleData: OnBoardingUserDataScale? = null

    /** [scaleData] under the name the activity steps' food-list observer sets it by. */
    var userDataScale: OnBoardingUserDataScale?
        get() = scaleData
        set(value) {
            scaleData = value
        }
    var onBoardingScaleData: OnBoardingUserDataScale?
        get() = scaleData
        set(value) { scaleData = value }
    var userLastData: OnBoardingUserLastData? = null
    var onBoardingLastData: OnBoardingUserLastData?
        get() = userLastData
        set(value) { userLastData = value }
    var selectedTypeOfDiet: String? = null
    var selectedDatabaseLanguage: String? = null

    /** Every answer so far; saved on each step so the survey can be resumed. */
    var completeData: OnBoardingCompleteData = restoreCompleteData() ?: OnBoardingCompleteData()
    var onBoardingCompleteData: OnBoardingCompleteData
        get() = completeData
        set(value) { completeData = value }

    /** Kind of survey: "planner" (meal plan) or "trackCalories". */
    val onboardingType: String
        get() = personalData?.objectiveData?.useCase ?: completeData.onboardingLastData?.personalData?.objectiveData?.useCase ?: "planner"
    val isPlannerOnly: Boolean get() = onboardingType == "planner"

    /**
     * Answers of the foods screen: the ones restored or set last, else built from the activity
     * answers and the foods picked so far.
     */
    var foodData: OnBoardingUserDataFood
        get() = savedFoodData ?: OnBoardingUserDataFood(
            items = dietLiveData.value?.map { it.firebaseID } ?: emptyList(),
            vegan = selectedTypeOfDiet == "Vegana",
            databaseLanguage = foodLanguage ?: getDatabaseLanguage(),
            activityData = activityData ?: initialActivityData!!,
        )
        set(value) { savedFoodData = value }
    private var savedFoodData: OnBoardingUserDataFood? = null

    /** The goal answers (objective, redo diet, use case). */
    var userData: OnBoardingUserData? = null

    /** Activity answers restored from an earlier survey, kept apart from the ones being edited. */
    var initialActivityData: OnBoardingUserDataActivity? = null
    var foodLanguage: String? = null
    val onBoardingUserDataScale: OnBoardingUserDataScale? get() = scaleData

    /**
     * What the sign-up screens typed, kept while the user moves between them: the e-mail (first)
     * and the password (second); both empty until typed.
     */
    var userNameState: Pair<String, String> = Pair("", "")

    /** The name typed on the sign-up name screen. */
    var userName: String? = null
    val savedUserName: String? get() = userName

    /** The outcome of saving the height and the weight from their picker sheets, which close on Success. */
    val heightLiveData = MutableLiveData<Resources<Int>>()
    val weightLiveData = MutableLiveData<Resources<Double>>()
    val activityLiveData = MutableLiveData<Int?>()

    /**
     * The height picker's pending marker margins (px) for indicatorView and scaledIndicatorView;
     * -1 = none pending. MarginUpdateFunction applies a value and sets it back to -1.
     */
    val indicatorMargin = MutableLiveData(-1)
    val scaledIndicatorMargin = MutableLiveData(-1)

    /**
     * The page of the resume screen's pager selected last (0-based), kept under the name the pager
     * callback stores it by; the screen's counter shows it plus one.
     */
    var physicalActivityLevel: Int = 0

    /** What the weight sheet starts from; null before the goal and weight questions. */
    var goalData: OnboardingGoalData? = null

    /** How the weight sheet is used; the screen that opens it sets it first. */
    var onboardingSettings: OnboardingSettings = OnboardingSettings()

    /** Opens a step of the onboarding's screen flow; set by the screen hosting the flow, null without one. */
    var openOnActivityOnboarding: ((InitialOnBoarding) -> Unit)? = null

    // ---- Progress ------------------------------------------------------------------------------

    var step: Int = 0
    var isCompleted = false
    var restoreSavedOnboarding = true
    var isLoading = false
    var hasCompletedNps = false
    var isEmailValid: Boolean? = null
    var isPasswordValid: Boolean? = null
    var isFromFacebook = false

    /**
     * The resume page's mode (CallbackDispatcher kind 8 of callbacks2): 1 leaves the resume for the
     * next step, any other value moves its pager on one page. No screen sets it, so it is 0.
     */
    var selectedMode: Int = 0
    var startTimeOnboardingPaywall = 0L
    var startTimeRedoPlanSesionPaywall = 0L
    private var requiredFoodsCount = 0
    private var currentStep: OnboardingStep? = null

    /**
     * The onboarding step to open next, by name, once the step before it finished loading
     * (SwitchObserver kind 0 posts it; "ERROR_TIME" never reaches it).
     */
    val stepLiveData = MutableLiveData<String?>()

    /** A request to the onboarding summary's pager to turn to its next page (reset to false once taken). */
    val advancePage = MutableLiveData(false)

    val progressLiveData = MutableLiveData(0)
    val stepState: LiveData<Int> get() = progressLiveData

    // Toolbar and keyboard of the onboarding activity
    val flowShowImage = MutableStateFlow(true)
    val flowToolbarTitle = MutableStateFlow("")
    /** Top offset of the content and the keyboard's height, in pixels. */
    val flowTopOffset = MutableStateFlow(0 to 0)
    var keyboardHeightPixels = 0
        private set
    /** Drives the indeterminate progress bar while a deep-link login is checked. */
    var progressAnimator: ValueAnimator? = ValueAnimator.ofInt(0, 100)

    /** Emits once the survey is finished and the app can go on to the plan. */
    val flowOnBoardingCompleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val animatedCounterState = MutableStateFlow(false)

    // Events of the onboarding activity (app.ui.callbacks4's collectors): each is handled when it
    // holds a value, and the navigation events are set back to null once handled.
    /** The selected plan's picture: any value shows the selected shadow, null the unselected one. */
    val planImageState = MutableStateFlow<Any?>(null)

    /** A request to apply the window insets again to the root, the toolbar and the included view. */
    val applyInsetsEvent = MutableStateFlow<Any?>(null)

    /** The onboarding is done and its result is to be observed (the navigation data). */
    val navigateEvent = MutableStateFlow<Any?>(null)

    /**
     * [navigateEvent] under the name the sign-up's result sets it by (SignInResultHandler, with
     * setValue on the main thread): a value set here is the event the activity collects.
     */
    val navigationLiveData: MutableLiveData<Any?> = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            navigateEvent.value = value
        }
    }

    /** The activity is to leave the onboarding for the app. */
    val navigateAfterOnboardingEvent = MutableStateFlow<Any?>(null)
    val loadingFlow = MutableStateFlow(false)
    val flowLoading: StateFlow<Boolean> get() = loadingFlow
    val npsFinished = MutableStateFlow(false)

    /** The age the age picker shows, in years (set as its wheel turns; 15 is the youngest age it accepts). */
    var minAge: Int = 0

    /** The logged-days streak screen's animation is still running (LoggedDaysStreakFragment). */
    val isAnimationPending = MutableStateFlow(true)
    /** Becomes true once the streak animation ended; the streak screen then shows its continue button. */
    val streakAnimationEnded = MutableStateFlow(false)
    /** [streakAnimationEnded] as the streak screen's collector reads it. */
    val stateFlow: StateFlow<Boolean> get() = streakAnimationEnded
    /** True once the NPS step is done, null before (no event: its collector, DispatchCollector kind 16, skips null). */
    val npsStateFlow: Flow<Boolean?> get() = npsFinished.map { finished -> if (finished) true else null }
    val validationState = MutableLiveData<Boolean?>(null)
    val validationMediator: MediatorLiveData<Boolean>? = MediatorLiveData<Boolean>().apply {
        addSource(validationState) { valid -> if (valid != null) value = valid }
    }
    /**
     * The loading screen's three marks: the plan is ready ([emailLiveData]), its content showed
     * ([passwordLiveData]) and the terms are taken ([termsLiveData]); its handler goes on once they are
     * true and clears them to null (null means nothing to do).
     */
    val emailLiveData = MutableLiveData<Boolean?>(false)
    /** The signed-in user's premium state as the plan goal found it ([getPlanGoal]); null before. */
    val paywallStateManager = MutableLiveData<PaywallState?>(null)
    val passwordLiveData = MutableLiveData<Boolean?>(false)
    val termsLiveData = MutableLiveData<Boolean?>(false)
    val subscriptionDialog = MutableLiveData<Int?>(null)

    // ---- Data for the screens ------------------------------------------------------------------

    val plannerFoods = MutableLiveData<List<PlannerFoodRecyclerItem>>(emptyList())
    val dietLiveData: MutableLiveData<List<PlannerFoodRecyclerItem>> get() = plannerFoods
    /**
     * The foods of a calorie-tracking diet (the survey skips the foods screen there), loaded in the
     * database language when a step first observes them; the steps put them into [dietLiveData]. A
     * failed load gives no foods. Its own LiveData: the strength-training step posts what this one
     * answers into [dietLiveData], which, were they one, would answer that post again without end.
     */
    val caloriesLiveData: LiveData<List<PlannerFoodRecyclerItem>> by lazy {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val response = plannerFoodLoader.fetchPlannerFoods(getDatabaseLanguage())
            emit(if (response is Response.Success) response.data else emptyList())
        }
    }
    /**
     * The weight goal step's state: the answers as OnBoardingUserLastData once the goal is set; the
     * weight sheet puts -1 in it while open (not set yet) and null to clear it.
     */
    val weightGoalLiveData = MutableLiveData<Any?>()
    val fitnessLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val userState = MutableLiveData<Pair<Boolean, User?>>(false to null)

    /**
     * The signed-in user of [userState] (null while none was found), read at once by the screens
     * that ask for it: each read holds the current value.
     */
    val userLiveData: LiveData<User?>
        get() = MutableLiveData(userState.value?.second)
    private val macrosLiveData = MutableLiveData<List<Double>>(emptyList())

    // ---- Progress ------------------------------------------------------------------------------

    /**
     * Percentage of the survey done at [step]. The meal-plan survey has 12 screens and the
     * calorie-tracking one 9; keeping the weight skips the target-weight screen and redoing a diet
     * skips the account screen.
     */
    fun calculatePercentage(step: Int, onBoardingType: String?, isMaintain: Boolean, isRedoingDiet: Boolean): Int {
        var total = if (onBoardingType == "trackCalories") 9 else 12
        if (isMaintain) total -= 1
        if (isRedoingDiet) total -= 1
        return (step * 100 / total).coerceIn(0, 100)
    }

    fun calculateProgress(step: Int, onBoardingType: String?, isMaintain: Boolean, isRedoingDiet: Boolean): Int =
        calculatePercentage(step, onBoardingType, isMaintain, isRedoingDiet)

    fun getRequiredFoodsCount(step: Int, onBoardingType: String?, isMaintain: Boolean, isRedoingDiet: Boolean): Int =
        calculatePercentage(step, onBoardingType, isMaintain, isRedoingDiet)

    fun setRequiredFoodsCount(count: Int) {
        requiredFoodsCount = count
        updateProgress(count)
    }

    /** Shows [percentage] on the progress bar; a negative value hides it. */
    fun updateProgress(percentage: Int) {
        progressLiveData.value = percentage
    }

    // Its own JVM name: setStep(int) is already the setter of the property step.
    @JvmName("applyStep")
    fun setStep(percentage: Int) {
        step = percentage
        updateProgress(percentage)
    }

    /** Remembers [step] as the last screen reached, so the survey resumes there. */
    fun setCurrentStep(step: OnboardingStep) {
        currentStep = step
        sharedPreferences.setOnboardingStep(step.name)
        saveCompleteData()
    }

    /** The step saved last, or [lastStep] when none was. */
    fun getLastStep(lastStep: OnboardingStep): OnboardingStep =
        OnboardingStep.fromName(sharedPreferences.getOnboardingStep()) ?: lastStep

    fun isOnboardingCompleted(): Boolean = sharedPreferences.getOnboardingStatus() == "completed"

    /** Puts back the answers saved by an interrupted survey. */
    fun restoreOnboardingProgress() {
        val saved = restoreCompleteData() ?: return
        completeData = saved
        userLastData = saved.onboardingLastData
        scaleData = saved.onboardingLastData?.scaleData
        activityData = scaleData?.foodData?.activityData
        personalData = activityData?.personalData
        isCompleted = true
    }

    /** Starts the survey again to redo the diet, keeping the user's saved answers when [redoDiet]. */
    fun restoreRedoDiet(redoDiet: Boolean) {
        if (redoDiet) restoreOnboardingProgress()
        personalData?.objectiveData?.redoDiet = redoDiet
        fitnessLiveData.value = redoDiet to (personalData != null)
    }

    // ---- Answers -------------------------------------------------------------------------------

    // Its own JVM name: getCompleteData() is already the getter of the property completeData.
    @JvmName("currentCompleteData")
    fun getCompleteData(): OnBoardingCompleteData = completeData

    /** The survey state as the onboarding steps read it (state.completeData, ...): this view model. */
    val state: OnBoardingViewModel
        get() = this
    fun getOnboardingCompleteData(): OnBoardingCompleteData = completeData
    fun getUserCompleteData(): OnBoardingCompleteData? = completeData.takeIf { it.onboardingLastData != null }
    // Its own JVM name: getUserLastData() is already the getter of the property userLastData.
    @JvmName("resolveUserLastData")
    fun getUserLastData(): OnBoardingUserLastData? = userLastData ?: completeData.onboardingLastData
    // Its own JVM name: getFoodData() is already the getter of the property foodData.
    @JvmName("scaleFoodData")
    /**
     * The food answers the diet type builds the scale answers from: those of the scale answers when
     * a step built them (a calorie tracker's), else the ones built from the activity answers (the
     * meal-plan survey reaches the diet type straight from its activity steps); null before those.
     */
    fun getFoodData(): OnBoardingUserDataFood? = scaleData?.foodData ?: activityData?.let { foodData }

    /** Saves the survey's answers; [marker] only tells which screen asked (a view or a code). */
    fun setUserCompleteData(marker: Any?) {
        saveCompleteData()
        sharedPreferences.setUserCompleteDataBackup(gson.toJson(completeData))
    }

    /** Builds the answers of the foods screen with the chosen database language. */
    fun buildFoodData(): OnBoardingUserDataFood = foodData.also { it.databaseLanguage = getDatabaseLanguage() }

    /** Joins the scale answers with the type of diet into the survey's answers. */
    fun buildCompleteData(data: OnBoardingUserDataScale, context: Context, typeOfDiet: String? = null): OnBoardingCompleteData {
        scaleData = data
        val lastData = createLastData(data, context, typeOfDiet)
        completeData.onboardingLastData = lastData
        completeData.typeOfDiet = typeOfDiet ?: completeData.typeOfDiet
        saveCompleteData()
        return completeData
    }

    /**
     * Answers with the goal: the target weight is kept from earlier answers (or is the current
     * weight when keeping it), at the default velocity of 0.5 kg a week.
     */
    fun createLastData(data: OnBoardingUserDataScale, context: Context, typeOfDiet: String?): OnBoardingUserLastData {
        val personal = data.foodData.activityData.personalData
        val previous = userLastData
        val maintain = personal.objectiveData.objective == "Mantener Peso"
        val lastData = OnBoardingUserLastData(
            goalWeight = if (maintain) personal.actualWeightInKG else previous?.goalWeight ?: personal.actualWeightInKG,
            velocity = previous?.velocity ?: "normal",
            lossGainXWeek = if (maintain) 0.0 else previous?.lossGainXWeek ?: 0.5,
            scaleData = data,
        )
        typeOfDiet?.let { selectedTypeOfDiet = it }
        userLastData = lastData
        weightGoalLiveData.value = lastData
        return lastData
    }

    /** Answers kept for the account screen: the personal data with e-mail and language. */
    fun getDataCreateAccount(): OnBoardingCompleteData = completeData

    /** Marks the survey's answers as those of the account about to be created. */
    fun createUserData() {
        sharedPreferences.setOnboardingStatus("createAccount")
        setUserCompleteData(null)
    }

    fun getDatabaseLanguage(): String =
        selectedDatabaseLanguage ?: personalData?.language?.takeIf { it.isNotEmpty() } ?: resolveLanguage(context, null)

    /** Language of the food database: the app language when it is Spanish or English, else English. */
    fun resolveLanguage(context: Context, utils: Any?): String {
        val language = sharedPreferences.getAppLanguage()?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().language
        return if (language.startsWith("es", true)) "ES" else "EN"
    }

    /** Country of the user: the answered one, else the one of the device. */
    fun getCountry(context: Context, utils: Any?): String =
        personalData?.countrySelected?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country

    // ---- Loading -------------------------------------------------------------------------------

    /** Foods offered on the foods screen in the database language, kept in [plannerFoods]. */
    fun fetchPlannerFoods(): LiveData<Response<List<PlannerFoodRecyclerItem>>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val response = plannerFoodLoader.fetchPlannerFoods(getDatabaseLanguage())
        if (response is Response.Success) plannerFoods.postValue(response.data)
        emit(response)
    }

    /** Loads the signed-in user into [userState]; the first value tells whether one was found. */
    fun loadUser(isPlannerMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = runCatching { userRepository.getCurrentUser() }.getOrNull()
            userState.postValue((user != null) to user)
        }
    }

    fun getMacrosLiveData(): LiveData<List<Double>> = macrosLiveData

    /**
     * Works out the plan's macros from the answers while the loading screen runs; [lifecycle]
     * stops nothing: the work belongs to the view model.
     */
    fun calculateMealPlanAsync(lifecycle: Lifecycle) {
        viewModelScope.launch(Dispatchers.Default) {
            val lastData = getUserLastData() ?: return@launch
            macrosLiveData.postValue(macrosOf(lastData))
            emailLiveData.postValue(true)
        }
    }

    /** The goal of the plan from the answers, as the fields saved in the user's profile. */
    fun getPlanGoal(
        lastData: OnBoardingUserLastData,
        data: OnBoardingCompleteData,
        isRedoFlow: Boolean,
        planGoalOption: Any?,
        hasPendingPlan: Boolean,
    ): LiveData<Response<HashMap<String, Any>>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // The premium state is known before the result goes out: the loading screen reads it then.
        val isPremium = runCatching { userRepository.getLocalUser()?.isPremium == true }.getOrDefault(false)
        withContext(Dispatchers.Main) { paywallStateManager.value = PaywallState(isPremium) }
        emit(runCatching { Response.Success(dietFieldsOf(lastData, data, isRedoFlow)) }.getOrElse { Response.Error(it) })
    }

    /**
     * Saves the diet of the answers in the user's profile. [isRequestingData] only tells that the
     * screen waits for the result.
     */
    fun createDiet(
        lastData: OnBoardingUserLastData,
        data: OnBoardingCompleteData,
        isRedoFlow: Boolean,
        planGoalOption: Any?,
        isRequestingData: Boolean,
    ): LiveData<Response<Boolean>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val response = userRepository.updateUserFields(dietFieldsOf(lastData, data, isRedoFlow), true)
        if (response is Response.Success) {
            sharedPreferences.setOnboardingStatus("completed")
            sharedPreferences.setUserCompleteDataBackup(gson.toJson(data))
        }
        emit(response)
    }

    private fun dietFieldsOf(lastData: OnBoardingUserLastData, data: OnBoardingCompleteData, isRedoFlow: Boolean): HashMap<String, Any> {
        val personal = lastData.personalData
        val fields = hashMapOf<String, Any>(
            "objective" to personal.objectiveData.objective,
            "goalWeight" to lastData.goalWeight,
            "weightChangeVelocity" to lastData.velocity,
            "lossGainXWeek" to lastData.lossGainXWeek,
            "gender" to personal.gender,
            "height" to personal.height,
            "initialWeight" to personal.actualWeightInKG,
            "physicalActivity" to lastData.scaleData.foodData.activityData.physicalActivity,
            "isTraining" to lastData.scaleData.foodData.activityData.weights,
            "hasScale" to lastData.scaleData.hasScale,
            "databaseLanguage" to (lastData.scaleData.foodData.databaseLanguage ?: getDatabaseLanguage()),
            "redoDiet" to isRedoFlow,
        )
        personal.objectiveData.useCase?.let { fields["useCase"] = it }
        data.typeOfDiet?.let { fields["typeOfDiet"] = it }
        data.suggestionType?.let { fields["suggestionType"] = it }
        data.mealVariety?.let { fields["mealVariety"] = it }
        return fields
    }

    /**
     * Daily kcal, protein, carbs and fat of the answers: Mifflin-St Jeor times the activity
     * factor, plus or minus 1100 kcal per kg a week of change; 30/40/30 % of the energy.
     */
    private fun macrosOf(lastData: OnBoardingUserLastData): List<Double> {
        val personal = lastData.personalData
        val age = personal.birthday?.let { ((System.currentTimeMillis() - it.time) / 31_557_600_000L).toInt() } ?: 30
        val base = 10 * personal.actualWeightInKG + 6.25 * personal.height - 5 * age + if (personal.gender == "male") 5 else -161
        val factor = 1.2 + 0.175 * lastData.scaleData.foodData.activityData.physicalActivity
        val change = when (personal.objectiveData.objective) {
            "Mantener Peso" -> 0.0
            "Ganar Peso" -> 1100 * lastData.lossGainXWeek
            else -> -1100 * lastData.lossGainXWeek
        }
        val kcal = base * factor + change
        return listOf(kcal, kcal * 0.30 / 4, kcal * 0.40 / 4, kcal * 0.30 / 9)
    }

    // ---- Dialogs and paywall -------------------------------------------------------------------

    fun setShowUserEmail(show: Boolean) {
        emailLiveData.value = show
    }

    fun setShowSubscriptionDialog(code: Int?) {
        subscriptionDialog.value = code
    }

    /**
     * Whether the onboarding is to open its paywall again: an earlier run stopped at the paywall
     * step (the saved step) without finishing the onboarding. When it does, the paywall's timing
     * starts now and the step stays the paywall.
     */
    fun showPayWall(): Boolean {
        val stoppedAtPaywall = getLastStep(OnboardingStep.ONBOARDING_PAYWALL) == OnboardingStep.ONBOARDING_PAYWALL &&
            sharedPreferences.getOnboardingStep() != null && !isOnboardingCompleted()
        if (stoppedAtPaywall) {
            startTimeOnboardingPaywall = System.currentTimeMillis()
            setCurrentStep(OnboardingStep.ONBOARDING_PAYWALL)
        }
        return stoppedAtPaywall
    }

    fun setInitialOnBoardingHowManyCaloriesYouEatQuestionnaire(answered: Boolean) {
        sharedPreferences.saveBoolean("INITIAL_ONBOARDING_HOW_MANY_CALORIES_YOU_EAT", answered)
    }

    // ---- Activity ------------------------------------------------------------------------------

    fun setPixelsKeyBoard(pixels: Int) {
        keyboardHeightPixels = pixels
    }

    /**
     * Restores the answers of an interrupted survey and the signed-in user; emits the restored
     * answers (Error when there were none).
     */
    fun loadData(): LiveData<Response<OnBoardingCompleteData>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val saved = restoreCompleteData()
        if (saved != null) {
            completeData = saved
            userLastData = saved.onboardingLastData
        }
        val user = runCatching { userRepository.getCurrentUser() }.getOrNull()
        userState.postValue((user != null) to user)
        emit(if (saved != null) Response.Success(saved) else Response.Error(IllegalStateException("No saved onboarding")))
    }

    /**
     * The finished survey as the activity observes it once a sign-in is done (OnBoardingStateCollector
     * kind 3): its answers. Once it is in, its observer (ResultObserver kind 4) opens the main screen.
     */
    fun onBoardingResult(): LiveData<Response<OnBoardingCompleteData>> = liveData {
        emit(Response.Success(completeData))
    }

    /**
     * Checks the login link of a deep link: valid while [validUntil] (epoch millis, as text) is
     * in the future and [uid] is the signed-in user. Emits whether it is valid.
     */
    fun validUser(uid: String, validUntil: String): LiveData<Response<Boolean>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        loadingFlow.value = true
        val until = validUntil.toLongOrNull()
        val response = when {
            until == null || until < System.currentTimeMillis() -> Response.Error(IllegalStateException("The login link expired"))
            userRepository.userId != uid -> Response.Error(IllegalStateException("The login link is for another account"))
            else -> Response.Success(true)
        }
        withContext(Dispatchers.Main) { progressAnimator?.cancel() }
        loadingFlow.value = false
        emit(response)
    }

    /**
     * Saves the finished survey and, on a first survey, makes its user and first day. Its callers go
     * on themselves; the activity's completion handler is one of them, so telling it here would call
     * it again without end.
     */
    fun submitOnBoarding() {
        sharedPreferences.setOnboardingStatus("completed")
        setUserCompleteData(null)
        // The first survey ends in the signed-in user (an anonymous account when no one signed up
        // yet), made from its answers; the work outlives the screen, which closes meanwhile.
        val lastData = completeData.onboardingLastData ?: return
        if (completeData.isRedoDiet()) return
        val data = completeData
        GlobalScope.launch(Dispatchers.IO) {
            if (userRepository.getLocalUser() != null) return@launch
            val auth = FirebaseAuth.getInstance()
            val account = auth.currentUser ?: auth.signInAnonymously().await().user ?: return@launch
            if (userRepository.saveOnboardingData(account.uid, lastData, data) is Response.Success) {
                // The user's first day, as a sign-in makes it for a user who has none.
                DailyRecordHelper.ensureRecord(dailyRecordRepository, Date())
            }
        }
    }

    /** Back on screen: saves the answers given so far, so an interruption loses nothing. */
    fun resumeSync() {
        if (completeData.onboardingLastData != null) saveCompleteData()
    }

    /** The NPS survey state saved on the device, null when none was saved. */
    fun fetchNpsData(): NpsData? = sharedPreferences.getNpsData()

    /** Keeps the answers as they are now; the welcome screen calls it (on IO) as the survey starts. */
    fun saveOnBoardingData() {
        saveCompleteData()
    }

    /** Back on screen: a survey already finished (in another session) goes straight on. */
    fun resumeCheck() {
        if (isOnboardingCompleted() && completeData.onboardingLastData?.personalData?.objectiveData?.redoDiet != true) {
            flowOnBoardingCompleted.tryEmit(Unit)
        }
    }

    // ---- Events --------------------------------------------------------------------------------

    fun logOnBoardingEvent(step: OnboardingStep, isRedoDiet: Boolean = false) {
        val bundle = Bundle()
        bundle.putBoolean("redoDiet", isRedoDiet)
        bundle.putString("useCase", onboardingType)
        logEvent(step.eventName, bundle)
    }

    fun onBoardingEvent(step: OnboardingStep, isRedoDiet: Boolean) = logOnBoardingEvent(step, isRedoDiet)

    fun logPageViewPaywall(
        screenName: String,
        pageType: String,
        viewportHeight: Long,
        viewportWidth: Long,
        timeOnScreen: Long,
        purchaseState: String? = null,
        screenCategory: String? = null,
    ) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("page_type", pageType)
        bundle.putLong("viewport_height", viewportHeight)
        bundle.putLong("viewport_width", viewportWidth)
        bundle.putLong("time_on_screen", timeOnScreen)
        purchaseState?.let { bundle.putString("purchase_state", it) }
        screenCategory?.let { bundle.putString("screen_category", it) }
        logEvent("page_view", bundle)
    }

    fun logPurchaseCanceled(reason: String, source: String, timeOnScreen: Long) {
        val bundle = Bundle()
        bundle.putString("reason", reason)
        bundle.putString("source", source)
        bundle.putLong("time_on_screen", timeOnScreen)
        logEvent("purchaseCanceled", bundle)
    }

    private fun logEvent(name: String, bundle: Bundle) {
        try {
            eventLogger.firebaseAnalytics.logEvent(name, bundle)
            Log.d("LogEvent", " ====== $name ===== $bundle")
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    // ---- Storage -------------------------------------------------------------------------------

    private fun saveCompleteData() {
        sharedPreferences.saveOnboardingCompleteData(gson.toJson(completeData))
    }

    private fun restoreCompleteData(): OnBoardingCompleteData? {
        val json = sharedPreferences.getPrefs().getString(KEY_ONBOARDING_COMPLETE_DATA, null) ?: return null
        return runCatching { gson.fromJson(json, OnBoardingCompleteData::class.java) }.getOrNull()
    }

    companion object {
        private const val KEY_ONBOARDING_COMPLETE_DATA = "ONBOARDING_COMPLETE_DATA"
    }
}
