package priveria.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.observers.DispatchAction
import app.sync.DraletoEventLogger
import app.sync.PriveRiaRepository
import app.ui.compose2.ComposeLaunchAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ProfileUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.PriveRiaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * View model of the family plan ("PriveRia"): the plan the user owns or belongs to, its members,
 * the admin's edits (family size, reset) and the profile picture shown in the family screens.
 * Shared at activity scope by the plan tab, the profile and the family-plan settings.
 *
 * The work of each action is in the coroutine classes of this package; every one reaches the
 * family plan's data through [priveRiaRepository].
 */
class PriveRiaViewModel(
    val priveRiaRepository: PriveRiaRepository,
    val eventLogger: DraletoEventLogger,
) : ViewModel() {

    /** Gives a coroutine the repository a step of the family plan works with. */
    class RepositoryHolder(val repository: PriveRiaRepository)

    // Steps of the family plan, under the names the coroutines use.
    val readPriveRia = RepositoryHolder(priveRiaRepository)
    val observePriveRia = RepositoryHolder(priveRiaRepository)
    val cachePriveRia = RepositoryHolder(priveRiaRepository)
    val clearPriveRia = RepositoryHolder(priveRiaRepository)
    val updateRepository = RepositoryHolder(priveRiaRepository)
    val buttonDialog = RepositoryHolder(priveRiaRepository)
    val submitHolder = RepositoryHolder(priveRiaRepository)
    val responseRepository = RepositoryHolder(priveRiaRepository)
    val weightRepositoryHolder = RepositoryHolder(priveRiaRepository)
    val loginRepository: PriveRiaRepository get() = priveRiaRepository
    val priveRiaFeed: PriveRiaRepository get() = priveRiaRepository
    val imageRepository: PriveRiaRepository get() = priveRiaRepository
    val statusRepository: PriveRiaRepository get() = priveRiaRepository

    // State
    val uiState = MutableStateFlow<PriveRiaUIState?>(PriveRiaUIState())
    val priveRiaUIState: StateFlow<PriveRiaUIState?> get() = uiState
    val uiStateFlow: StateFlow<PriveRiaUIState?> get() = uiState
    /** The family plan state as the paywall (app.paywall.PaywallScreen) collects it. */
    val familyFlow: StateFlow<PriveRiaUIState?> get() = uiState
    val isLoading = MutableStateFlow(false)
    val failure = MutableLiveData<Throwable?>()
    val isMenuEnabled = MutableLiveData(true)
    val profileImage = MutableLiveData<String>()
    val profilePictureInput = MutableLiveData<String?>()
    val profilePictureUrl: LiveData<String?> get() = profilePictureInput
    val statusLiveData = MutableLiveData<Any?>()

    /** State of the profile settings screens opened over the family plan (coach link, dismiss). */
    val stateFlow = MutableStateFlow(ProfileUIState())

    /** The analytics logger, under the name the settings actions read it by. */
    val draletoAnalyticsManager: DraletoEventLogger get() = eventLogger

    /** Whether the profile's edited progress was cleared (reset before leaving the edit screen). */
    val profileCleared = MutableStateFlow(false)

    /** Whether the profile screens were opened from the main screen (reset before they navigate on). */
    val fromMain = MutableStateFlow(false)

    fun setFromMain(fromMain: Boolean) {
        this.fromMain.value = fromMain
    }

    fun setProfileCleared(cleared: Boolean) {
        profileCleared.value = cleared
    }

    /** Whether the profile found no family plan (set by the profile's check; nothing reads it yet: reading). */
    val priveRiaMissing = MutableStateFlow(false)

    fun setPriveRiaMissing(missing: Boolean) {
        priveRiaMissing.value = missing
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /**
     * Loads the family plan and the profile picture. [silentMode] keeps errors off the screen
     * (the profile opens without them).
     */
    fun fetchSessions(silentMode: Boolean) {
        loadPriveRia(forceRefresh = false, showError = !silentMode)
        fetchProfileImage(forceRefresh = false)
    }

    /** Fetches the family plan again from the server; [hideLoading] keeps the spinner hidden. */
    fun refresh(hideLoading: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hideLoading) isLoading.value = true
            LoadPriveRiaCoroutine(this@PriveRiaViewModel, true, !hideLoading)()
            isLoading.value = false
        }
    }

    /** Publishes [error]: the screens show it and stop loading. */
    fun changeStateFailure(error: Throwable) {
        isLoading.value = false
        failure.postValue(error)
    }

    /**
     * Opens the family-plan screen: shows the stored plan, then the fetched one. With an
     * invitation code the plan is fetched again from the server.
     */
    fun initPriveRia(hasFamilyCode: Boolean) {
        loadPriveRia(forceRefresh = hasFamilyCode, showError = true)
    }

    fun loadPriveRia(forceRefresh: Boolean, showError: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { LoadPriveRiaCoroutine(this@PriveRiaViewModel, forceRefresh, showError)() }
    }

    /** Events of the family-plan screen. */
    fun onEvent(event: PriveRiaEvent) {
        when (event) {
            PriveRiaEvent.SessionExpired -> {
                uiState.value = uiState.value?.copy(isEditing = false, showError = false)
                isLoading.value = false
            }
            PriveRiaEvent.Refresh -> loadPriveRia(forceRefresh = true, showError = true)
        }
    }

    /** Toggles the admin's edit mode of the member list. */
    fun setEditing(isEditing: Boolean) {
        uiState.value = uiState.value?.copy(isEditing = isEditing)
    }

    /** Changes the number of places of the family plan, then refreshes the plans and calls [onDone]. */
    fun updatePriveRia(count: Int?, onDone: ComposeLaunchAction) {
        viewModelScope.launch(Dispatchers.IO) { UpdatePriveRiaCoroutine(this@PriveRiaViewModel, count, onDone)() }
    }

    /** Removes the family plan; the screen state is cleared and [onSuccess] runs once it is gone. */
    fun resetPriveRia(onSuccess: DispatchAction) {
        viewModelScope.launch(Dispatchers.IO) { ResetPriveRiaCoroutine(this@PriveRiaViewModel, onSuccess)() }
    }

    fun submit(firstArg: String, secondArg: String) {
        viewModelScope.launch(Dispatchers.IO) { SubmitCoroutine(this@PriveRiaViewModel, firstArg, secondArg)() }
    }

    /** Loads the profile picture into [profileImage] ("" when there is none). */
    fun fetchProfileImage(forceRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { FetchProfileImageCoroutine(this@PriveRiaViewModel, forceRefresh)() }
    }

    fun postStatus(text: String, date: Date) {
        viewModelScope.launch(Dispatchers.IO) { PostStatusCoroutine(this@PriveRiaViewModel, text, date)() }
    }

    /** The family plan of the feed, or null when it could not be fetched. */
    fun fetchFeed(): LiveData<PriveRia?> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        EmitPriveRiaCoroutine(this@PriveRiaViewModel)(this)
    }

    /** The plans offered at [path], as the server answered. */
    fun fetchPlans(path: String): LiveData<Response<*>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        EmitResponseCoroutine(this@PriveRiaViewModel, path)(this)
    }

    fun login(username: String, password: String): LiveData<String> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        EmitLoginCoroutine(this@PriveRiaViewModel, username, password)(this)
    }

    fun updateUser(token: String, user: User): LiveData<User> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        EmitUserCoroutine(this@PriveRiaViewModel, token, user)(this)
    }

    /** Keeps [plan] as the user's family plan. */
    fun savePriveRia(plan: PriveRia) {
        viewModelScope.launch(Dispatchers.IO) {
            cachePriveRia.repository.savePriveRia(plan)
            uiState.value = uiState.value?.copy(priveRia = plan)
        }
    }

    fun setMenuEnabled(enabled: Boolean) {
        isMenuEnabled.value = enabled
    }

    /** The name of the family plan's owner (its first member), as the plan overview shows it; null without a plan. */
    fun displayName(): String? = uiState.value?.priveRia?.fetchMaster()?.name

    /** How many members the family plan has (0 without a plan). */
    fun memberCount(): Int = uiState.value?.priveRia?.members?.size ?: 0
}
