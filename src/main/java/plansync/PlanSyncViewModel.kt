package plansync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.PlanSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of "PlanSync", the plan the user shares with other people: the shared plan and its
 * members, the sync of the shared days, and the meal proportions being edited while a shared plan
 * is configured (kept apart until saved, so they can be restored). Reads and writes go through
 * [planSyncRepository].
 */
class PlanSyncViewModel(
    private val planSyncRepository: PlanSyncRepository,
) : ViewModel() {

    val planSync = MutableLiveData<PlanSync?>()
    val planSyncLiveData: LiveData<PlanSync?> get() = planSync
    val planSyncData: LiveData<PlanSync?> get() = planSync
    val planSyncState = MutableStateFlow<PlanSync?>(null)

    /** The id of the family plan the user belongs to (null: none); the plan screen sets it from the user. */
    val planSyncIdLive = MutableLiveData<String?>(null)

    /** True while the shared days are being synced. */
    val syncStatus = MutableLiveData(false)

    /**
     * A message the profile screen shows once as a snackbar (its activity clears it with setMessage(null)
     * after showing). No file sets one yet (reading).
     */
    val message = MutableLiveData<String?>()

    fun setMessage(value: String?) {
        message.value = value
    }

    /** The view model itself, under the name the shopping list's set-up reads it by (initListAdapter). */
    val value: PlanSyncViewModel
        get() = this

    /** Turns true once a sync ended well; the plan tab reloads its days then. */
    val successSync = MutableLiveData(false)
    val syncData: LiveData<Boolean> get() = successSync

    /**
     * Set (true) each time the proportions being edited change; the number-of-meals rows re-bind then
     * (MealTypeAdapter's CallbackDispatcher 10 reads a Boolean and acts on any value).
     */
    val mealsState = MutableLiveData<Boolean?>(null)

    /** Meal proportions being edited, before they are saved. */
    var tmpProportions: List<MealProportions> = emptyList()
        set(value) {
            field = value.map { it.copy() }
            mealsState.value = true
        }

    private var savedProportions: List<MealProportions> = emptyList()
    var isRestored = false
        private set

    /** Loads the shared plan (from the server when [forceRefresh]) into [planSync]; emits it. */
    fun loadPlanSync(forceRefresh: Boolean = false): LiveData<PlanSync?> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val loaded = when (val response = planSyncRepository.fetchPlanSync(forceRefresh)) {
            is Response.Success -> response.data.planSync
            is Response.Error -> null
        }
        planSync.postValue(loaded)
        planSyncState.value = loaded
        emit(loaded)
    }

    /**
     * Joins the shared plan [code] (the user becomes its member and follows it), then loads it from
     * the server into [planSync]; emits it, or null when the join fails (the plan shown stays).
     */
    fun joinPlanSync(code: String): LiveData<PlanSync?> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val joined = planSyncRepository.syncPlanMember(code, null) is Response.Success
        val loaded = if (joined) (planSyncRepository.fetchPlanSync(true) as? Response.Success)?.data?.planSync else null
        if (loaded != null) {
            planSync.postValue(loaded)
            planSyncState.value = loaded
        }
        emit(loaded)
    }

    /** The shared plan as stored (loadPlanSync without forcing the server), for a new plan id to follow. */
    // Its own JVM name: getPlanSyncData() is already the getter of the property planSyncData.
    @JvmName("loadPlanSyncData")
    fun getPlanSyncData(): LiveData<PlanSync?> = loadPlanSync()

    /**
     * Stores the sync choices of [member] (plan, favourites, shopping list) in the shared plan:
     * the shown plan gets the changed entry and the members list is saved.
     */
    fun updateMember(member: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember) {
        val current = planSync.value ?: return
        val members = current.members.map { if (it.userID == member.userID) member else it }
        current.members = members
        viewModelScope.launch(Dispatchers.IO) {
            planSyncRepository.saveMembers(current.planSyncID, members)
        }
    }

    /** Syncs the shared days with the other members; [force] syncs even without local changes. */
    fun requestSync(force: Boolean) {
        syncStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val ok = when (planSyncRepository.fetchPlanSync(force)) {
                is Response.Success -> true
                is Response.Error -> false
            }
            syncStatus.postValue(false)
            successSync.postValue(ok)
        }
    }

    /**
     * A day of the shared plan changed on this device ([dailyRecord], e.g. a pasted day): the
     * shared days are synced with the other members at once ([requestSync], forced).
     */
    fun syncDailyRecord(dailyRecord: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord) {
        requestSync(true)
    }

    /** Keeps the current proportions as the ones to restore. */
    fun saveChanges() {
        savedProportions = tmpProportions.map { it.copy() }
        isRestored = false
    }

    /** Drops the edited proportions and goes back to the saved ones. */
    fun resetChanges() {
        tmpProportions = savedProportions
    }

    fun setRestored(restored: Boolean) {
        isRestored = restored
    }

    /** Marks the proportions as edited: they are no longer the restored ones. */
    fun reset() {
        isRestored = false
    }

    /** The shared plan as a state, as the meal percentage watcher clears it after a meal is turned on. */
    val syncState: MutableStateFlow<PlanSync?>
        get() = planSyncState

    /**
     * A meal was turned on or off: the meals no longer match the restored proportions, so the
     * screen offers to restore them.
     */
    fun clearSync() = reset()

    /**
     * Hands the edited proportions on: [mealsState] tells the rows to follow them, and withDb keeps
     * them as the ones to restore as well.
     */
    fun submit(withDb: Boolean) {
        mealsState.value = true
        if (withDb) saveChanges()
    }
}
