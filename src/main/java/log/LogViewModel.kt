package log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.locale.SearchSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the log-items sheet (LogItemBottomSheet) shared with its tabs: where the sheet was opened
 * from (fragmentSource: "", "createRecipe", "senkuception", "shareAsTemplate", "bothTest"), the items
 * picked so far, the search text, which bars and buttons show, and the result of the last log.
 */
class LogViewModel : ViewModel() {

    /** Where the sheet was opened from; the sheet restores it for the screen underneath on close. */
    var fragmentSource: String = ""

    /** The items picked in the tabs and not yet logged. */
    var selectedItems: ArrayList<Any?> = ArrayList()

    /**
     * The database view model of the same activity, whose selectedKeywords the sheet's database tab
     * fills with the ingredients picked (set when the sheet builds that tab).
     */
    var keywordsHolder: app.database.DatabaseViewModel? = null

    private var ownKeywords: ArrayList<Any?> = ArrayList()

    /**
     * The foods picked for a recipe (Tallaria keywords and items), handed back when the sheet adds
     * them: those of [keywordsHolder] once the sheet's database tab was built.
     */
    @Suppress("UNCHECKED_CAST")
    var selectedKeywords: ArrayList<Any?>
        get() = keywordsHolder?.selectedKeywords as ArrayList<Any?>? ?: ownKeywords
        set(value) {
            val holder = keywordsHolder
            if (holder != null) holder.selectedKeywords = value as ArrayList<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem> else ownKeywords = value
        }

    /** The search text of the database tab. */
    var searchQuery: String = ""

    /** A tab asks the screen underneath to reload its data once the sheet is done. */
    val refreshRequest = MutableLiveData<Boolean>()

    /** The height of the navigation bar under the sheet, for the tabs to keep their content above. */
    val navigationBarBottomInset = MutableLiveData(0)

    /** Asks the screen underneath to reload once the sheet is done ([refreshRequest]). */
    fun setRefreshFlag(refresh: Boolean) {
        refreshRequest.value = refresh
    }

    /** Whether the action bar should move up with the keyboard (therapeutic plan input). */
    val adjustForIme = MutableLiveData(false)

    /** The outcome of the last log: the items logged. */
    val logResult = MutableLiveData<Any?>()
    /** The sheet's finish request ([needFinish]), under the name the sheet observes it by. */
    val logError: MutableLiveData<Boolean?> get() = needFinish

    private val showAddButton = MutableLiveData(true)
    private val bottomBarVisible = MutableLiveData(false)
    private val hasPendingSelection = MutableLiveData(false)
    private val databaseTabSelected = MutableLiveData(false)

    /**
     * Whether the user may use the paid tabs (the scanner); it stays false (unpaid) until the
     * subscription check sets it.
     */
    val activeAccess = MutableLiveData(false)

    val isAddButtonShown: LiveData<Boolean> get() = showAddButton
    val isBottomBarVisible: LiveData<Boolean> get() = bottomBarVisible
    val pendingSelection: LiveData<Boolean> get() = hasPendingSelection
    val isDatabaseTabSelected: LiveData<Boolean> get() = databaseTabSelected

    // Events for the sheet's collectors (LogItemCollector): log events, the state of the items being
    // logged and the list of items, emitted by the tabs.
    val logEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    private val logItemState = MutableStateFlow<Any?>(null)
    val logItemStateFlow: Flow<Any?> get() = logItemState
    val logItemsFlow = MutableSharedFlow<Any?>(replay = 1)

    fun setLogItemState(state: Any?) {
        logItemState.value = state
    }

    fun hasActiveAccess(): Boolean = activeAccess.value == true

    fun setShowAddButton(show: Boolean) {
        showAddButton.value = show
    }

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisible.value = visible
    }

    /** Items were picked in one tab before switching to another while building a recipe. */
    fun setHasPendingSelection(pending: Boolean) {
        hasPendingSelection.value = pending
    }

    fun setDatabaseTabSelected(selected: Boolean) {
        databaseTabSelected.value = selected
    }

    /** The logTag of the sheet that currently owns this shared view model; only that sheet reacts to its events. */
    var currentId: String = ""

    /** Asks the sheet to finish (close, or hand back to Tallaria when embedded); the sheet clears it after handling. */
    val needFinish = MutableLiveData<Boolean?>()

    fun setNeedFinish(finish: Boolean) {
        needFinish.value = finish
    }

    /** Whether the tab row repositions with the keyboard; unset (null) counts as enabled. */
    val repositionEnabled = MutableLiveData<Boolean?>()

    // Events for the sheet's collector (LogItemCollector): plain live data it clears (sets to null) once
    // handled.

    /** Asks the sheet to close when it was opened from Tallaria's add button or to share a template. */
    val forceDismiss = MutableLiveData<Boolean?>()

    /** Whether the sheet was dismissed by that request; set back to false once it has closed. */
    val dismissed = MutableLiveData<Boolean?>()

    /** Tallaria was switched on: the sheet shows its Tallaria section. Null once handled. */
    val tallariaEvent = MutableLiveData<Boolean?>()

    /** A log ended: true asks the sheet to clear its selection state. Null once handled. */
    val logItemEvent = MutableLiveData<Boolean?>()

    /** A tab asks the sheet to switch to the tab of a source (the database search). Null once handled. */
    val tabEvent = MutableLiveData<SearchSource?>()

    /** A resource the sheet applies as its effect (LogItemBottomSheet.changeEffect). Null once handled. */
    val dialogEvent = MutableLiveData<Int?>()

    /** Whether the sheet's voice button shows. */
    val visibilityEvent = MutableLiveData<Boolean?>()
}
