package app.plan.actions

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * View model of the plan configuration screens (number of meals, meal proportions, portion
 * system, recommendation types, goal and weights, user data). Every change is written to the user
 * through [planRepository]; the steps are in the coroutine classes of this package.
 */
class ConfigurationPlanViewModel(
    val planRepository: UserPlanRepository,
    private val appContext: Context,
    /** The days' exercise writes (ExerciseResultEmitter). */
    val exerciseRepository: app.repository.ExerciseRepository,
) : ViewModel() {

    // The repository under the names the steps use.
    val dietUseCase: UserPlanRepository get() = planRepository
    val userUseCase: UserPlanRepository get() = planRepository
    val measuresUseCase: UserPlanRepository get() = planRepository
    val dietRepository: UserPlanRepository get() = planRepository
    val userDataRepository: UserPlanRepository get() = planRepository
    val userRepository: UserPlanRepository get() = planRepository
    val weightRepository: UserPlanRepository get() = planRepository

    val isLoading = MutableLiveData(false)

    /** Whether the plan's configuration menu is shown; the plan hides it before opening a settings view. */
    val showCustomMenu = MutableLiveData(false)
    val goalData = MutableLiveData<String>()
    val targetWeightData = MutableLiveData<Double>()
    val initialWeightData = MutableLiveData<Double>()
    val resultData = MutableLiveData<Response<Boolean>>()
    val updatedUser = MutableLiveData<User?>()
    /**
     * A user and day the calorie screen recomputes its eaten energy from, then clears (nothing in
     * the tree posts one yet).
     */
    val userUpdate = MutableLiveData<Pair<User, com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord>?>(null)

    /** Meals proposed for a changed exercise setting; the Health Connect return clears it (SettingsResultHandler). */
    val _newMeals = MutableLiveData<List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>?>(null)

    /** Emits once each time the plan tab's dashboard should collapse (the plan was reconfigured). */
    val collapseDashboard = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun triggerCollapseDashboard() {
        collapseDashboard.tryEmit(Unit)
    }

    /** Saves [user]'s plan and publishes the goal, both weights and the result. */
    fun updateDietWeights(user: User) {
        viewModelScope.launch(Dispatchers.IO) { DietWeightsCoroutine(this@ConfigurationPlanViewModel, user) }
    }

    /** Saves [diet] as the plan of the stored user. */
    fun updateDiet(diet: Diet) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val user = planRepository.source.getCurrentUser()
            if (user != null) {
                user.diet = diet
                resultData.postValue(planRepository.execute(user))
                updatedUser.postValue(user)
            }
            isLoading.postValue(false)
        }
    }

    /** Saves [user] and sends its plan; the result is only logged. */
    fun updateUser(user: User) {
        viewModelScope.launch { UpdateUserCoroutine(this@ConfigurationPlanViewModel, user) }
    }

    /** Saves [user] with the given body measures. */
    fun saveUserMeasures(measures: HashMap<String, Any?>, user: User) {
        viewModelScope.launch { UserSaveCoroutine(this@ConfigurationPlanViewModel, measures, user) }
    }

    /**
     * Turns on the meal types [enabled] and off [disabled] in [user]'s plan: the selected meals
     * and the proportions change together and the user is saved.
     */
    fun updateMealTypes(enabled: Set<Int?>, disabled: Set<Int?>, user: User) {
        val diet = user.diet
        val selected = LinkedHashSet(diet.selectedMealTypes)
        selected.addAll(enabled.filterNotNull())
        selected.removeAll(disabled.filterNotNull().toSet())
        diet.selectedMealTypes = ArrayList(selected.sorted())
        diet.mealProportions.forEach { proportion ->
            when (proportion.mealType) {
                in enabled -> proportion.isEnabled = true
                in disabled -> {
                    proportion.isEnabled = false
                    proportion.proportion = 0f
                }
            }
        }
        updateUser(user)
    }

    /**
     * Saves the meal proportions of [user]: enabled meals share what disabled ones gave up, so
     * the day still adds up to 1. Emits true once the plan is saved.
     */
    fun saveMealProportions(user: User): LiveData<Any> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val diet = user.diet
        val enabledTypes = diet.selectedMealTypes.toSet()
        val total = diet.mealProportions.filter { it.mealType in enabledTypes }.sumOf { it.proportion.toDouble() }
        diet.mealProportions = ArrayList(diet.mealProportions.map { proportion ->
            val enabled = proportion.mealType in enabledTypes
            val share = when {
                !enabled -> 0.0
                total > 0.0 -> proportion.proportion / total
                else -> 1.0 / enabledTypes.size
            }
            MealProportions(proportion.mealType, share.toFloat(), enabled)
        })
        diet.requireUpdatePlan = true
        UpdateUserLiveDataCollector(this@ConfigurationPlanViewModel, user, diet.plannerSuggestionType, diet.isPlannerOn).collect(this)
    }

    /**
     * Saves [user] after the meal type [mealTypeId] was turned on or off in their plan (the
     * selected meals and proportions already say so): the meal's proportion follows [enabled]
     * and the plan is marked to be updated. Emits the save's result.
     */
    fun updateUserLiveData(user: User, mealTypeId: Int, enabled: Boolean): LiveData<Any> {
        user.diet.mealProportions.firstOrNull { it.mealType == mealTypeId }?.isEnabled = enabled
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            user.diet.requireUpdatePlan = true
            UpdateUserLiveDataCollector(this@ConfigurationPlanViewModel, user, user.diet.plannerSuggestionType, user.diet.isPlannerOn).collect(this)
        }
    }

    /** Changes the recommendation type of the plan; emits true once saved. */
    fun updatePlanType(user: User, planType: Int, isPlannerOn: Boolean): LiveData<Any> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            UpdateUserLiveDataCollector(this@ConfigurationPlanViewModel, user, planType, isPlannerOn).collect(this)
        }

    /** Saves the user's data as of [date]; emits the saved user. */
    fun updateUserData(user: User, date: Date): LiveData<Any> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        UpdateUserDataEmitter(this@ConfigurationPlanViewModel, user, date).collect(this)
    }

    /** Saves [user] in Room; emits once done. */
    fun saveUser(user: User): LiveData<Any> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        SaveUserEmitter(this@ConfigurationPlanViewModel, user).collect(this)
    }

    /** Saves the goals edited on the calories screen, with the user's [notes] on them. */
    fun updateUserGoals(user: User?, notes: String?) {
        user ?: return
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = planRepository.execute(user)
            if (result is Response.Success && !notes.isNullOrBlank()) {
                planRepository.execute(hashMapOf<String, Any?>("goalNotes" to notes), user)
            }
            resultData.postValue(result)
            updatedUser.postValue(user)
            isLoading.postValue(false)
        }
    }

    // ---- Health Connect (exercise sync) --------------------------------------------------------

    /** Whether Health Connect can be used: Success opens its settings, Error says why not. */
    val sdkAvailable = MutableLiveData<Response<Boolean>?>()

    /** Whether the exercise permissions are granted; null once the screen applied the answer. */
    val exerciseListHC = MutableLiveData<Boolean?>()

    /** Health Connect's availability on this device, as a Response. */
    fun healthConnection(): LiveData<Response<Boolean>> = liveData {
        emit(healthConnectStatus(appContext))
    }

    /** Checks that Health Connect is available and whether the exercise permissions are granted. */
    fun checkExercisePermissions(context: Context) {
        viewModelScope.launch {
            val status = healthConnectStatus(context)
            if (status is Response.Error) {
                sdkAvailable.value = status
                return@launch
            }
            val granted = runCatching {
                HealthConnectClient.getOrCreate(context).permissionController.getGrantedPermissions()
            }.getOrDefault(emptySet())
            exerciseListHC.value = granted.containsAll(EXERCISE_PERMISSIONS)
        }
    }

    /**
     * Whether every exercise permission of Health Connect is granted, read once when observed;
     * false when Health Connect can't be reached.
     */
    fun loadStatus(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        val granted = runCatching {
            HealthConnectClient.getOrCreate(appContext).permissionController.getGrantedPermissions()
        }.getOrDefault(emptySet())
        emit(granted.containsAll(EXERCISE_PERMISSIONS))
    }

    /** The user answered the permission request with [granted]. */
    fun onExercisePermissionsResult(context: Context, granted: Set<String>) {
        exerciseListHC.value = granted.containsAll(EXERCISE_PERMISSIONS)
    }

    private fun healthConnectStatus(context: Context): Response<Boolean> =
        when (HealthConnectClient.getSdkStatus(context)) {
            HealthConnectClient.SDK_AVAILABLE -> Response.Success(true)
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
                Response.Error(Failure.HealthConnectError("ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED"))
            else -> Response.Error(Failure.HealthConnectError("ERROR_SDK_UNAVAILABLE"))
        }

    /**
     * Whether Health Connect can be used on this device, read once when observed (the integration
     * screen opens its settings on true).
     */
    fun checkAvailability(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(HealthConnectClient.getSdkStatus(appContext) == HealthConnectClient.SDK_AVAILABLE)
    }

    /** Whether every exercise permission is granted, read once when observed (as [loadStatus]). */
    fun hasAllPermissions(): LiveData<Boolean> = loadStatus()

    /**
     * A navigation step the screen showing this view model is asked to take ([step], with [args]);
     * the permission answer's "update" button asks for step 1 (ComposeResultCallback). Reading: no
     * file names the steps.
     */
    val navigationStep = MutableLiveData<Pair<Int, android.os.Bundle?>?>()

    fun delayedNavigate(step: Int, args: android.os.Bundle?) = navigationStep.postValue(step to args)

    /**
     * Permissions were granted in Health Connect's request (ComposeResultCallback): whether every
     * exercise permission is now held is read again into [exerciseListHC].
     */
    suspend fun validateGptInput() {
        val granted = runCatching {
            HealthConnectClient.getOrCreate(appContext).permissionController.getGrantedPermissions()
        }.getOrDefault(emptySet())
        exerciseListHC.postValue(granted.containsAll(EXERCISE_PERMISSIONS))
    }

    /** The repositories of this view model, under the name the integration screen reads them by. */
    val repositories: ConfigurationPlanViewModel get() = this

    /**
     * Saves the macro goals the calories screen set on [user], with [planType] as its macros
     * distribution type; posts the answer and the user as [updateUserGoals] does.
     */
    fun saveMacroGoals(user: User, planType: String) {
        user.preferences?.caloriesAndMacrosPreference?.macrosDistributionType = planType
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            resultData.postValue(planRepository.execute(user))
            updatedUser.postValue(user)
            isLoading.postValue(false)
        }
    }

    /** This view model under the path the activity-level screen reads Health Connect by (repository.dataSource.healthConnect). */
    val repository: ConfigurationPlanViewModel get() = this
    val dataSource: ConfigurationPlanViewModel get() = this
    val healthConnect: ConfigurationPlanViewModel get() = this

    /** Whether the exercise permissions of Health Connect were last found granted ([exerciseListHC]). */
    fun isConnected(): Boolean = exerciseListHC.value == true

    /** Sends [user]'s plan to the server again. */
    suspend fun syncUser(user: User) = SyncUserContinuation(this, user).run()

    /**
     * The plan settings' sync (ComposeClickActions kind 17): the stored user's plan (diet fields) is sent to its
     * document again, off the main thread; nothing is sent while nobody is signed in.
     */
    fun synchronizeDetailedPlanData() {
        viewModelScope.launch(Dispatchers.IO) {
            planRepository.source.getCurrentUser()?.let { syncUser(it) }
        }
    }

    companion object {
        /** What the exercise sync reads from Health Connect. */
        val EXERCISE_PERMISSIONS = setOf(HealthPermission.getReadPermission(ExerciseSessionRecord::class))
    }
}
