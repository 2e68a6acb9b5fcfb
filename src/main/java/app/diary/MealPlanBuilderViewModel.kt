package app.diary

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import plan.ui.models.ClipboardEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.planner2.PlannerViewModel
import app.planner2.mealID2
import cache.MealItemCache
import cache.RegularItemStore
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.CalendarDataParam
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import app.usecases.DailyRecordAccessor
import app.ui.callbacks3.CalendarUseCase
import app.ui.callbacks3.DailyRecordByDateUseCase
import domain.PlanApi
import app.coroutines.FastingFlagFetcher
import food.FoodRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mealtypes.MealTypeRepository
import notifications.NotificationHelper
import records.CalendarSettings
import app.dailyrecord.DailyRecordCreator
import app.zalretec.FoodStore
import reporting.CrashReportManager
import repositories.MealGroupRepository
import meals.MealPlanRepository
import repositories.PlanTemplateRepository
import app.dailyrecord.PreferencesStore
import repositories.SettingsStore
import session.MealTypeCache
import app.backup.SessionStore
import sync.MealItemSyncer
import usecases.CalendarDataSource
import app.coroutines.CalendarPlanLoader
import app.coroutines.DailyRecordFlagSource
import app.sync.DailyRecordRepository2 as DailyRecordRepository
import app.coroutines.GetCalendarRecordsUseCase
import app.coroutines.LoaderSource
import app.coroutines.MealUpdateRepository
import usecases.MealUseCase
import usecases.UserStateUseCase
import app.sync.UserRepository
import dates.addDays
import dates.DateUtils
import app.util.dates.startOfDay
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MealPlanBuilderViewModel(
    val planRepository: DailyRecordAccessor,
    val mealRepository: CalendarPlanLoader,
    val nutritionRepository: CrashReportManager,
    val dailyRecordRepository: DailyRecordRepository,
    val mealItemRepository: LoaderSource,
    val progressRepository: GetCalendarRecordsUseCase,
    val preferencesStore: PreferencesStore,
    val calendarUseCase: CalendarUseCase,
    val recordRepository: DailyRecordFlagSource,
    val weekRepository: MealUpdateRepository,
    val syncManager: MealItemSyncer,
    val sessionStore: SessionStore,
    val planUseCase: DailyRecordByDateUseCase,
    recordCache: FastingFlagFetcher,
    mealUseCase: MealUseCase,
    planApi: PlanApi,
    val userRepository: UserRepository,
    val weekUseCase: FoodRepository,
    val portionStore: DailyRecordCreator,
    foodRepository: FoodStore,
    val settingsStore: SettingsStore,
    val notificationHelper: NotificationHelper,
    val mealTypeRepository: MealTypeRepository,
    val mealTypeCache: MealTypeCache,
    val mealItemCache: MealItemCache,
    val regularItemStore: RegularItemStore,
    val dataSource: CalendarDataSource,
    settings: CalendarSettings,
    val mealPlanRepository: MealPlanRepository,
    val userStateUseCase: UserStateUseCase,
    val mealGroupRepository: MealGroupRepository,
    val planTemplateRepository: PlanTemplateRepository,
) : BaseViewModel() {


    /**
     * Each change assigns a new list to the flow instead of changing the current one in place, so
     * the update goes through the value setter.
     */
    val selectedDates = MutableStateFlow(SnapshotStateList<Date>())
    /**
     * Duplicates are kept, so adding the same date twice stores it twice.
     */
    fun addSelectedDate(date: Date) {
        isSelectionMode.value = true
        val newList = SnapshotStateList<Date>().apply {
            addAll(selectedDates.value)
            add(date)
        }
        selectedDates.value = newList
    }
    fun clearSelectedDates() {
        isSelectionMode.value = false
        selectedDates.value = SnapshotStateList()
    }
    /**
     * Copies the items of the given list, so later changes to that list do not reach the
     * selection.
     */
    fun setSelectedDates(list: List<Date>) {
        isSelectionMode.value = list.isNotEmpty()
        selectedDates.value = SnapshotStateList<Date>().apply { addAll(list) }
    }

    val headerState = MutableStateFlow<Date?>(null)
    val headerDate = MutableLiveData<Date?>(null)
    val selectedDate = MutableLiveData<Date?>(null)

    val planData = MutableStateFlow<PlanData?>(null)
    val calendarLoaded = MutableStateFlow<Boolean?>(null)
    val selectedItem = MutableStateFlow<Pair<Meal, DailyRecord>?>(null)
    val mealPlanEvent = MutableLiveData<Any?>(null)
    val calendarDataParam = MutableLiveData<CalendarDataParam?>(null)
    val mealItemState = MutableStateFlow<Any?>(null)
    val mealEvent = MutableLiveData<Any?>(null)
    val dailyRecordEvent = MutableLiveData<Any?>(null)
    val copyEvent = MutableLiveData<Any?>(null)
    val moveEvent = MutableLiveData<Any?>(null)
    val selectedDailyRecord = MutableStateFlow<DailyRecord?>(null)
    val copiedDailyRecord = MutableStateFlow<Any?>(null)
    val updatedDailyRecord = MutableStateFlow<DailyRecord?>(null)
    val moveState = MutableStateFlow<Any?>(null)
    val copyState = MutableStateFlow<Any?>(null)
    val navigationEvent = MutableLiveData<Any?>()
    val deleteState = MutableStateFlow<Any?>(null)
    val replaceState = MutableStateFlow<Any?>(null)
    val isReloading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<Any?>(null)
    val isSaving = MutableStateFlow(false)
    val mealTypeState = MutableStateFlow<Any?>(null)
    val regularItemState = MutableStateFlow<Any?>(null)
    val repetitiveItemState = MutableStateFlow<Any?>(null)
    val selectedMealItem = MutableStateFlow<Any?>(null)
    val scale: StateFlow<Float> = MutableStateFlow(1.0f).asStateFlow()

    init {
        MutableStateFlow(false)
    }

    val fastingState = MutableStateFlow<Any?>(null)
    val lastUpdateTime = MutableStateFlow(0L)
    val selectedMealType = MutableStateFlow<Any?>(null)

    // Weeks of the current plan, empty while no plan is loaded
    val dailyRecordWeeks = planData
        .map { it?.dailyRecordsByWeek ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val pendingItems = ArrayList<MealItem>()

    // Daily record of the date shown in the calendar header
    val currentDailyRecord: StateFlow<DailyRecord?> = headerState
        .transformLatest { date -> emit(date?.let { planUseCase.getDailyRecord(it) }) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val userState = userStateUseCase.state
    val pendingDeleteItem = MutableStateFlow<Any?>(null)
    val pendingMoveItem = MutableStateFlow<Any?>(null)
    val mealItemUpdated = MutableStateFlow<Pair<Any?, Any?>?>(null)

    init {
        MutableStateFlow<Any?>(null)
    }


    var targetMeal: Meal? = null
    var sourceMeal: Meal? = null
    var isCopy: Boolean? = null
    var pendingMove: Pair<Any?, Any?>? = null
    var scrollOffset: Double = 0.0

    private var loadRangeJob: Job? = null



    /**
     * Loads from the first day of the previous month to 120 days after now, e.g. any day in the
     * third month starts at the 1st of the second month. The time of day is not reset.
     */
    suspend fun loadCalendarData(date: Date? = null): List<DailyRecord> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        println("clendarStart ${calendar.time}")
        val pair = mealRepository.loadPlan(
            calendar.time,
            addDays(120, Date()),
            true
        )
        var dailyRecords = pair.first
        val planData = pair.second
        // A null plan keeps the plan already held, so a failed or empty load never clears the
        // calendar.
        if (planData != null) {
            this.planData.value = planData
        }
        calendarDataParam.postValue(CalendarDataParam())
        calendarLoaded.value = true
        dailyRecordsUpdated = false
        // The picked days' records (or [date]'s day) as the calendar and the shopping list read them.
        return loadPickedDays(date)


    }

    fun refreshMeal(meal: Meal, user: User) {
        viewModelScope.launch(Dispatchers.IO){refreshMealSuspend(meal, user) }
    }

    /**
     * Items with no trackUser, or with a trackID below the user's, are fetched again. The others
     * are kept as they are.
     */
    private suspend fun refreshMealSuspend(meal: Meal, user: User) {
        val updatedMeal = meal.copy()
        var requireUpdate = false
        val updatedMealItems = mutableListOf<MealItem>()
        for (mealItem in updatedMeal.items) {
            val trackUser = mealItem.trackUser
            if(trackUser==null || user.trackID > trackUser.trackID){
                val updatedItem = weekUseCase.getLatestVersion(mealItem, user)
                // An item whose latest version comes back null is left out of the new list. The
                // list is only applied when at least one item came back.
                if (updatedItem != null) {
                    requireUpdate = true
                    updatedMealItems.add(updatedItem)
                }
            }else{
                updatedMealItems.add(mealItem)
            }

        }
        // Nothing is published unless an item was replaced. The false in the pair is what marks
        // this emission as a refresh.
        if (requireUpdate) {
            updatedMeal.itemsMutableStateList?.swap(updatedMealItems)
            mealItemUpdated.value = Pair(updatedMeal, false)

        }
    }



    private suspend fun updateMealItemSuspend(mealItem: MealItem, meal: Meal) {
        // Any failure is only printed, so onMealItemUpdated does not run and the shown state stays
        // as it was.
        try {
            val updatedRecord = syncManager.updateMealItem(mealItem, meal)
            withContext(Dispatchers.Main) { onMealItemUpdated(mealItem, updatedRecord) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * With no dates selected this returns the current time. Otherwise it scans all dates, and on a
     * tie the first one is kept.
     */
    /**
     * Stores [record] as a day of the plan (the builder's "edit this day in the plan" option) through
     * [viewModel]'s day records and emits the answer of the store.
     */
    fun recordLiveDataBlock(
        record: DailyRecord,
        viewModel: MealPlanBuilderViewModel,
    ): androidx.lifecycle.LiveData<com.dalrivo.technologies.Draleto.refactor.core.bases.Response<Boolean>> =
        androidx.lifecycle.liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(viewModel.dailyRecordRepository.saveDailyRecord(record))
        }

    fun maxSelectedDate(): Date {
        val dates = selectedDates.value
        if (dates.isEmpty()) return Date()

        var maxDate = dates[0]
        for (i in 1 until dates.size) {
            if (maxDate < dates[i]) {
                maxDate = dates[i]
            }
        }
        return maxDate
    }

    /**
     * Mirrors maxSelectedDate: the current time when empty, otherwise the earliest selected date.
     */
    fun minSelectedDate(): Date {
        val dates = selectedDates.value
        if (dates.isEmpty()) return Date()

        var minDate = dates[0]
        for (i in 1 until dates.size) {
            if (minDate > dates[i]) {
                minDate = dates[i]
            }
        }
        return minDate
    }
    fun refreshPlan(updatedRecord: User?, onlyFuture: Boolean ) {
        viewModelScope.launch(Dispatchers.IO){refreshPlanSuspend(onlyFuture) }

    }
    /**
     * The range is the span of the selected dates. With no selection both ends are now, so only
     * the current moment is requested.
     */
    private suspend fun refreshPlanSuspend(onlyFuture: Boolean) {
        try {
            val data = mealRepository.loadPlan(
                minSelectedDate(),
                maxSelectedDate(),
                onlyFuture
            )
            val planData = data.second
            if (planData != null) {
                this.planData.value = planData
            }
            // classButtonPressed marks this reload as coming from the plan refresh rather than
            // from the initial calendar load.
            calendarDataParam.postValue(CalendarDataParam(forceUpdateCurrentDate = true))
            calendarLoaded.value = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * currentDailyRecord must already hold a record, otherwise the !! throws.
     */
    fun isDateBeforeRegistration(): Boolean {
        return androidx.fragment.app.e0_2.r()
            .compareTo(currentDailyRecord.value!!.realRegistrationDate.startOfDay()) <= 0
    }

    private var loadWeekJob: Job? = null
    fun loadDailyRecordsRange(
        currentDate: Date,
        targetDate: Date,
        user: User?,
        isPositionBased: Boolean,
        planViewModel: PlannerViewModel,
    ) {
        // Both jobs are cancelled first so that only the most recent range request can write
        // planData.
        loadWeekJob?.cancel()
        // Si ya existe un job activo, se cancela
        loadRangeJob?.cancel()
        // Lanzar una nueva coroutine y guardarla en loadRangeJob
        loadRangeJob = viewModelScope.launch(Dispatchers.IO) {
            loadDailyRecordsRangeSuspend(
                isPositionBased,
                targetDate,
                user,
                planViewModel,
                currentDate
            )
        }
    }

    private suspend fun loadDailyRecordsRangeSuspend(
        isPositionBased: Boolean,
        targetDate: Date,
        user: User?,
        planViewModel: PlannerViewModel,
        currentDate: Date,
    ) {
        // isPositionBased goes into the same third argument that other callers use for onlyFuture.
        val data = mealRepository.loadPlan(currentDate, targetDate, isPositionBased)
        val planData = data.second
        if (planData != null) {
            this.planData.value = planData
        }
        calendarLoaded.value = true
    }

    var isMoving = false
    var isDeleting = false
    var isCopying = false
    var isReplacing = false
    fun clearPendingItems() {
        pendingItems.clear()
    }

    var isEditing = false

    fun setCurrentDate(date: Date){
        // Before the header moves to another day, headerDate keeps the previous header day at
        // start of day. It is also filled when it is still null.
        if(date.startOfDay() != headerState.value?.startOfDay() || headerDate.value == null) {
            Log.d("CALENDA_HEADER_PAGE", "DIFFERENT CHANGING PREVIOUS CURRENTDATE ")
            headerDate.value = headerState.value?.let { Date(it.time).startOfDay() }
        }
        // This must come after the check above, which reads the old header value.
        headerState.value = date
    }

    fun onMealItemUpdated(oldMealItem: MealItem, updatedRecord: Pair<MealItem, DailyRecord>) {
        val newDailyRecord = updatedRecord.second
        val updatedMealItem = updatedRecord.first

        // The record is uploaded as well as saved, because remote is true.
        updateDailyRecord(newDailyRecord,true)
        // The meal is matched by its meal type id against the item's mealID2. If nothing matches,
        // no selection or calendar event is sent.
        val meal = newDailyRecord.mealProgress?.meals?.firstOrNull {
            it.mealTypeModel.id == updatedMealItem.mealID2
        }
        if(meal!=null) {
            selectedItem.value =
                Pair(
                    meal,
                    newDailyRecord
                )
            updatedDailyRecord.value = newDailyRecord
            calendarLoaded.value = true
            calendarDataParam.postValue(
                CalendarDataParam(
                    currentDailyrecordId = newDailyRecord.dailyRecordID,
                )
            )
            calendarLoaded.value = true
        }
        // Sent whether or not the meal was found, carrying both the old and the new item.
        mealItemUpdated.value = Pair(oldMealItem, updatedMealItem)
    }

    fun updateDailyRecord(dailyRecord: DailyRecord, remote: Boolean) {
        // The record is placed by the week code of its registration date and then by the same
        // start of day inside that week.
        val weekYearCode = DailyRecordWeek.weekYearCodeOf(dailyRecord.realRegistrationDate)
        val week = planData.value?.dailyRecordsByWeek?.firstOrNull {
            it.weekYearCode == weekYearCode
        }
        if (week != null) {
            val index = week.dailyRecordPlanData.indexOfFirst {
                it.dailyRecord.realRegistrationDate.startOfDay() == dailyRecord.realRegistrationDate.startOfDay()
            }
            // mealProgress must be non-null once the day is found. If the week or day is missing,
            // the held plan stays unchanged but the record is still saved.
            if (index != -1) {
                dailyRecord.mealProgress!!.updateConsumedCalories()
                println("updateing DAILY RECORD ${dailyRecord.dailyRecordID} consumedCalories ${dailyRecord.mealProgress!!.totalMealCalories}")
                dailyRecord.requireUpdate = false
                week.dailyRecordPlanData[index].dailyRecord = dailyRecord
            }
        }


        // Upload and local save run as separate coroutines with no order between them.
        if (remote) viewModelScope.launch(Dispatchers.IO){updateDailyRecordSuspend(dailyRecord)}
        viewModelScope.launch(Dispatchers.IO){ persistDailyRecordSuspend(dailyRecord)}
        // A StateFlow skips equal values, so collectors only see this when the flag was not
        // already true.
        calendarLoaded.value = true
        dailyRecordsUpdated = true
        hasChanges = true
        if (remote) {
            recordFlow.value = dailyRecord
            currentRecord.postValue(dailyRecord)
            records.value = records.value.map { if (it.dailyRecordID == dailyRecord.dailyRecordID) dailyRecord else it }
            dailyRecordUpdated.value = dailyRecord
        }
    }

    private suspend fun updateDailyRecordSuspend(dailyRecord: DailyRecord) {
        syncManager.uploadDailyRecord(dailyRecord)
    }

    private suspend fun persistDailyRecordSuspend(dailyRecord: DailyRecord) {
        dailyRecordRepository.saveDailyRecord(dailyRecord)
    }

    fun onDailyRecordSelected(dailyRecord: DailyRecord) {
        // Selection and calendar events are set before updateDailyRecord, which also uploads the
        // record.
        selectedDailyRecord.value = dailyRecord
        updatedDailyRecord.value = dailyRecord
        calendarLoaded.value = true
        calendarDataParam.postValue(
            CalendarDataParam(
                currentDailyrecordId = dailyRecord.dailyRecordID,
            )
        )
        updateDailyRecord(dailyRecord, true)
    }

    /**
     * Stores [item], a repetitive item added from the multiple-days sheet while the plan is built, and
     * reloads the picked days; answers the item once stored, null when it could not be.
     */
    suspend fun insert(item: RepetitiveRegularItem): RepetitiveRegularItem? =
        if (regularItemStore.saveRepetitiveItem(item, Date()) is Response.Success) item.also { applyRepetitiveItem(it) } else null

    fun applyRepetitiveItem(repetitiveRegularItemUpdated: RepetitiveRegularItem) {
        // The range is taken before launching, so selection changes made later do not affect this
        // reload.
        val firstDate = minSelectedDate()
        val secondDate = maxSelectedDate()
        val dailyRecordsRange = firstDate..secondDate
        viewModelScope.launch(Dispatchers.IO) {
            applyRepetitiveItemSuspend(dailyRecordsRange)
        }
    }

    private suspend fun applyRepetitiveItemSuspend(dailyRecordsRange: ClosedRange<Date>) {
        // Both ends of the closed range are passed, so the last selected day is included.
        val data = mealRepository.loadPlan(dailyRecordsRange.start, dailyRecordsRange.endInclusive, true)
        val planData = data.second
        if (planData != null) {
            this.planData.value = planData
        }
        calendarLoaded.value = true
    }




    private var updateMealItemJob: Job? = null
    fun updateMealItem(mealItem: MealItem, meal: Meal) {
        // A pending update is cancelled, so only the latest item update reaches onMealItemUpdated.
        updateMealItemJob?.cancel()
        // Lanzar una nueva coroutine y guardarla en updateMealItemJob
        updateMealItemJob = viewModelScope.launch(Dispatchers.IO) {
            updateMealItemSuspend(mealItem,meal)
        }
    }


    var dailyRecordsUpdated = false



    // The record shown by the builder: it follows the header day's record, and callers may set it.
    val recordFlow = RecordFlow()

    init {
        viewModelScope.launch {
            currentDailyRecord.collect { record -> recordFlow.value = record }
        }
    }

    // Records whose changes the builder screen saves as they come.
    val uiFlow: StateFlow<DailyRecord?> = updatedDailyRecord

    // The selected days, each moved to the end of its day so a day is found whatever its time.
    val daysPlannedSet: StateFlow<Set<Date>> = selectedDates
        .map { dates -> dates.map { DateUtils.fixedEndOfDay(it) }.toSet() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    // The plan runs from the earliest to the latest selected day; with no selection both are now.
    fun getStartDate(): Date = minSelectedDate()

    fun getEndDate(): Date = maxSelectedDate()

    // Observed by the builder screen.
    val recordState = MutableLiveData<Any?>(null)
    val mealState = MutableLiveData<Any?>(null)
    val itemState = MutableLiveData<Any?>(null)

    // States the builder screen sets and resets when its view goes away.
    val mealDetailState = MutableLiveData<Boolean?>(null)
    val selectedDateLive = MutableLiveData<Int?>(null)
    val progressState = MutableLiveData<Any?>(null)
    val recordSelection = MutableLiveData<DailyRecord?>(null)
    val isSetupCompleted = MutableLiveData<Boolean?>(null)
    val pendingMeal = MutableLiveData<Meal?>(null)
    val pendingItem = MutableStateFlow<Boolean?>(null)
    val pendingRecord = MutableLiveData<DailyRecord?>(null)
    val weekState = MutableStateFlow<Boolean?>(null)
    val editMode = MutableLiveData(false)
    val busyFlag = MutableLiveData(false)
    val itemSelection = MutableLiveData<Int?>(null)
    val mealSelection = MutableLiveData<Meal?>(null)
    val pendingDate = MutableLiveData<Date?>(null)

    // The meals of a copied day, pasted onto the selected days.
    val dateRange = MutableLiveData<List<Meal>?>(null)
    // What was last copied in the builder; saving needs it.
    val copiedContent = MutableLiveData<Any?>(null)

    var hasChanges = false
    var isRedoingDiet = false
    var viewsInitialized = false
    var plannerHeaderHeight: Double = 0.0

    fun setBusy(busy: Boolean) {
        busyFlag.value = busy
    }

    // Reloads the selected range with the past included, as the builder shows every selected day.
    fun refreshPlan() {
        refreshPlan(null, false)
    }

    fun reload() {
        refreshPlan()
    }

    // Moves the builder one week on: from the current record's day to the day after it.
    fun loadNextWeek(
        currentDate: Date,
        targetDate: Date,
        user: User?,
        weekChanged: Boolean,
        planViewModel: PlannerViewModel,
    ) {
        setCurrentDate(targetDate)
        loadDailyRecordsRange(currentDate, targetDate, user, weekChanged, planViewModel)
    }

    // Empties the meals of the shown day and saves it.
    fun clearMealPlanRecord() {
        val record = recordFlow.value ?: return
        val meals = record.mealProgress?.meals ?: return
        meals.forEach { meal -> meal.clearMealItems() }
        hasChanges = false
        updateDailyRecord(record, true)
    }
    // The day picked in the builder (its header shows it); set together with the selectedDate LiveData.
    val selectedDateFlow = MutableStateFlow<Date?>(null)

    fun setSelectedDate(date: Date) {
        selectedDateFlow.value = date
        selectedDate.value = date
    }

    // A request to bring the pager to the selected day; the builder writes null back once done.
    val scrollToSelectedDayFlow = MutableStateFlow<Boolean?>(null)

    // The builder's plan, the shown day's record and whether the plan has loaded, under the names
    // the builder's collectors read them by.
    val basicBuilderDataFlow: StateFlow<PlanData?> get() = planData
    val currentDailyRecordFlow: StateFlow<DailyRecord?> get() = recordFlow.flow
    val isPlanLoadedFlow: StateFlow<Boolean?> get() = calendarLoaded

    // Meal updates of the builder: (updated meal, false) for a refreshed meal, (old item, new item)
    // for an updated item.
    val mealsFlow: StateFlow<Pair<Any?, Any?>?> get() = mealItemUpdated

    // Set once the range stored for the splash screen has been applied, so it is applied once.
    var isSplashDatesApplied = false

    // True while the builder moves from one day to another; the day match check waits for it.
    var isChangingDay = false

    /** Selects exactly [dates] (a stored builder range, day by day). */
    fun setBuilderDates(dates: List<Date>) {
        setSelectedDates(ArrayList(dates))
    }

    // ---- The plan calendar's members (the name PlanCalendarViewModel stands for this class) ----

    // ---- Selected days ----------------------------------------------------------------------

    val isSelectionMode = MutableLiveData(false)
    val dateList = MutableStateFlow<List<Date>>(emptyList())

    fun removeSelectedDate(date: Date) {
        val day = startOfDay(date)
        setSelectedDates(selectedDates.value.filter { startOfDay(it).time != day.time })
    }

    /** The week the calendar shows (Monday to Sunday, each day at its start). */
    class CalendarState {
        val weekDays = MutableStateFlow<List<Date>>(emptyList())
    }

    val calendarState = CalendarState()

    /** True until the week plan was first built; the range screen builds it then. */
    var loadingFlag = true
    var isSyncing = false

    /** Whether the "days added" dim is shown, and the days just added. */
    val setAddedSelectedE = MutableStateFlow<Pair<Boolean, List<Date>>>(false to emptyList())

    /** Builds the shown week from today; [resources] are those of the screen asking. */
    suspend fun initializeWeekPlan(resources: Resources) {
        updateWeek(resources, false)
        loadingFlag = false
        if (howToPlanMealInit == null) howToPlanMealInit = HowToPlanMealInit(genericDaySelection = true)
    }

    /** How the day selection was started; null until the week plan was first built. */
    var howToPlanMealInit: HowToPlanMealInit? = null

    /**
     * Shows the week of the first picked day (or of today). With [selectCurrent] and no picked
     * day, the days of that week from today on are picked.
     */
    suspend fun updateWeek(resources: Resources, selectCurrent: Boolean) {
        val today = startOfDay(Date())
        val anchor = selectedDates.value.firstOrNull() ?: today
        val monday = Calendar.getInstance().apply {
            time = anchor
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        val week = (0 until 7).map { offset ->
            startOfDay(Calendar.getInstance().apply { time = monday.time; add(Calendar.DAY_OF_MONTH, offset) }.time)
        }
        calendarState.weekDays.value = week
        if (selectCurrent && selectedDates.value.isEmpty()) {
            val added = week.filter { !it.before(today) }
            setSelectedDates(added)
            setAddedSelectedE.value = true to added
        }
    }

    /** Follows the stored records of the picked days: each change of the picked days reloads them. */
    suspend fun setupDataBaseObservers() {
        viewModelScope.launch(Dispatchers.IO) {
            selectedDates.collect { dates -> if (dates.isNotEmpty()) loadCalendarData() }
        }
    }

    fun getMinSelectedDate(): Date = minSelectedDate()
    fun getMaxSelectedDate(): Date = maxSelectedDate()

    // ---- Records ----------------------------------------------------------------------------


    /** [recordFlow] as the week calendar's day adapter reads it (its current record through flow.value). */
    val dailyRecordSource: RecordFlow get() = recordFlow
    val currentRecord = MutableLiveData<DailyRecord?>()

    /** [recordFlow] under the name the builder's day page reads the shown day by. */
    val dailyRecordState: MutableStateFlow<DailyRecord?> get() = recordFlow.flow

    /**
     * The shown day after it was stored (updateDailyRecord with notify); the day page rebuilds its
     * list from it and clears it.
     */
    val dailyRecordUpdated = MutableStateFlow<DailyRecord?>(null)

    /** The day the day page last rebuilt its list from (after [dailyRecordUpdated]). */
    val dailyRecordReloadState = MutableStateFlow<DailyRecord?>(null)

    /** A day whose progress the day page is to show again; cleared once shown. */
    val dailyRecordUpdatedProgress = MutableStateFlow<DailyRecord?>(null)

    /** The meal type the day page is to scroll to; cleared once handled. */
    val dayScrollToMealTypeId = MutableStateFlow<Int?>(null)

    /** A food to swap in the day page's list (old item, new item); cleared once handled. */
    val dayActionReplaceFood = MutableStateFlow<Pair<MealItem, MealItem>?>(null)

    /** Whether the day page's planner dialog is pending (null: never asked, false: handled). */
    val plannerDialogFlow = MutableStateFlow<Boolean?>(null)
    val selectedRecord = MutableStateFlow<DailyRecord?>(null)

    /** The day the meal plan builder's day page shows (currentRecord), under the page's name. */
    val dailyRecord: MutableLiveData<DailyRecord?>
        get() = currentRecord

    /** The date of the day the builder shows; follows currentRecord. */
    private val selectedDateFollower = androidx.lifecycle.Observer<DailyRecord?> { record ->
        selectedDate.value = record?.realRegistrationDate
    }

    init {
        currentRecord.observeForever(selectedDateFollower)
    }

    override fun onCleared() {
        currentRecord.removeObserver(selectedDateFollower)
        super.onCleared()
    }
    val selectedMeal = MutableLiveData<Pair<Meal, DailyRecord>?>()

    /** The meal item and its day that SetMealItemCoroutine publishes (the builder screen observes it); null until one is. */
    @JvmField val errorState = MutableLiveData<Any?>(null)

    /** The meal copied from the day's meal menu, waiting to be pasted into another meal. */
    var selectedMealRef: Meal? = null

    /** [selectedMealRef] as the day page's menu asks for it (paste shows only while one is held). */
    val copiedMeal: Meal? get() = selectedMealRef

    /**
     * The meal type whose meal selection screen the day page is to open (a tap on an empty meal's
     * row, after its delay); null while none is asked for.
     */
    val selectionMealScreen = MutableLiveData<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType?>(null)

    fun openSelectionMealScreen(mealType: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType) {
        selectionMealScreen.value = mealType
    }
    val records = MutableStateFlow<List<DailyRecord>>(emptyList())

    val loadingState = MutableLiveData(false)

    /** [loadingState] under the name the day page sets it by. */
    val isLoading: MutableLiveData<Boolean> get() = loadingState
    val anchorTime = MutableStateFlow(0L)
    val requestPermission = MutableLiveData(false)
    val selectedCardState = MutableLiveData<Int>()

    /** Set once the builder's day list has come to rest at its very top (never cleared there). */
    val confirmState = MutableStateFlow(false)

    /** A copied day or meal waiting to be pasted (or a meal waiting to be deleted). */
    val pendingRange = MutableStateFlow<ClipboardEvent?>(null)


    /** Items of the shopping list worked out from the plan, reused by the shopping list screen. */
    var shoppingListItems: ArrayList<ShoppingListItem> = ArrayList()

    /**
     * true each time the picked days' records finished loading (see loadCalendarData), and at first
     * (nothing loading yet); the shopping list builds its list again then.
     */
    val awaitLoader = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1).apply { tryEmit(true) }


    /** Set when the days shown are to be loaded again (a paste into the picked days was confirmed). */
    var needsRefresh = false

    /**
     * Loads the records of the picked days (or of [date]'s day when none is picked) into
     * [records]; the first becomes the current record. Returns them.
     */
    private suspend fun loadPickedDays(date: Date?): List<DailyRecord> {
        loadingState.postValue(true)
        val from = if (selectedDates.value.isEmpty()) startOfDay(date ?: Date()) else minSelectedDate()
        val to = if (selectedDates.value.isEmpty()) from else maxSelectedDate()
        val end = Calendar.getInstance().apply { time = to; add(Calendar.DAY_OF_MONTH, 1) }.time
        val loaded = when (val response = dailyRecordRepository.fetchDailyRecords(false, from, end)) {
            is Response.Success -> response.data
            is Response.Error -> {
                response.failure.printStackTrace()
                emptyList()
            }
        }
        records.value = loaded
        loaded.firstOrNull()?.let { first ->
            recordFlow.value = first
            currentRecord.postValue(first)
            calendarDataParam.postValue(CalendarDataParam(first.dailyRecordID))
        }
        loadingState.postValue(false)
        awaitLoader.tryEmit(true)
        return loaded
    }

    fun reloadAllData() {
        viewModelScope.launch(Dispatchers.IO) { loadCalendarData() }
    }

    /**
     * Reloads the records of the picked days (see loadCalendarData) and keeps them in day order,
     * earliest first, so the builder's day list follows the calendar.
     */
    fun refreshMealAndSort() {
        viewModelScope.launch(Dispatchers.IO) {
            val loaded = loadCalendarData()
            records.value = loaded.sortedBy { it.realRegistrationDate.time }
        }
    }

    /**
     * Swaps the food of the selected meal ([selectedMeal]'s meal type) on each of [dates] for
     * [items] plus [extraItems] and saves those days; with [notifyChange] the calendar reloads.
     */
    fun saveRechangedMeals(extraItems: List<Any?>, items: List<Any?>, dates: List<Any?>, notifyChange: Boolean) {
        val mealTypeId = selectedMeal.value?.first?.mealTypeModel?.id ?: return
        val newItems = items.filterIsInstance<MealItem>() + extraItems.filterIsInstance<MealItem>()
        viewModelScope.launch(Dispatchers.IO) {
            for (date in dates.filterIsInstance<Date>()) {
                val record = (dailyRecordRepository.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data ?: continue
                dailyRecordRepository.replaceMealFoods(record, mapOf(mealTypeId to newItems))
            }
            hasChanges = true
            if (notifyChange) loadCalendarData()
        }
    }

    /** True when [record]'s day is one of [repetitiveDates] (days filled by a repeated item). */
    fun isRepetitiveRecord(record: DailyRecord, repetitiveDates: Collection<Date>): Boolean {
        val day = startOfDay(record.realRegistrationDate).time
        return repetitiveDates.any { startOfDay(it).time == day }
    }

    /** Remembers that the meal-plan setup was started, so it is not shown again from the start. */
    fun saveInfoStartSetup() {
        userRepository.appPreferences.saveBoolean(KEY_MEAL_PLAN_SETUP_STARTED, true)
    }

    /** Back to an empty calendar: no picked days, records, clipboard or pending items. */
    fun fullyResetState() {
        clearSelectedDates()
        clearPendingItems()
        records.value = emptyList()
        recordFlow.value = null
        currentRecord.value = null
        selectedRecord.value = null
        selectedMeal.value = null
        pendingRange.value = null
        copyState.value = null
        moveState.value = null
        hasChanges = false
        isEditing = false
        isChangingDay = false
    }

    /** The stored records are written under this name by the plan's load step. */
    val planApi: DailyRecordRepository2 get() = dailyRecordRepository

    /** The stored records of [startDate] to [endDate] (an empty list when they can't be read). */
    fun getDailyRecordsInRange(startDate: Date, endDate: Date): LiveData<List<DailyRecord>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            when (val response = dailyRecordRepository.getDailyRecords(false, startDate, endDate)) {
                is Response.Success -> emit(response.data)
                is Response.Error -> {
                    response.failure.printStackTrace()
                    emit(emptyList())
                }
            }
        }

    /** Stores the shown day again after [mealItem] changed in it, when it is the day of [date]. */
    fun updateMealItem(mealItem: MealItem, date: Date) {
        val record = currentRecord.value ?: return
        if (startOfDay(record.realRegistrationDate).time != startOfDay(date).time) return
        record.requireUpdate = true
        updateDailyRecord(record, true)
    }

    /**
     * A food of the shown day was changed: [changed] holds the new item and its day. The day gets
     * the new item in the place of [oldItem] (when it still holds the old one), is stored and shown.
     */
    fun updateMealItem(oldItem: MealItem, changed: Pair<MealItem, DailyRecord>) {
        val (newItem, record) = changed
        if (oldItem.uniqueID != newItem.uniqueID) {
            record.mealProgress.meals
                .firstOrNull { meal -> meal.fetchMealItems().any { it.uniqueID == oldItem.uniqueID } }
                ?.let { meal ->
                    meal.deleteMealItemByID(oldItem.uniqueID)
                    meal.addMealItem(newItem)
                }
        }
        record.requireUpdate = true
        updateDailyRecord(record, true)
    }

    /** Loads the stored records of [start] to [end] into [records] (the week the day page shows). */
    suspend fun loadCalendarRange(start: Date, end: Date) {
        loadingState.postValue(true)
        when (val response = dailyRecordRepository.fetchDailyRecords(false, start, end)) {
            is Response.Success -> records.value = response.data
            is Response.Error -> response.failure.printStackTrace()
        }
        loadingState.postValue(false)
        awaitLoader.tryEmit(true)
    }

    /**
     * Stores [dailyRecord] (the shown day of [dateRegistration], a copy) without [mealItem] in its
     * meal of [meal]'s type (a swipe deleted it), and shows it.
     */
    fun deleteMealItem(mealItem: MealItem, meal: Meal, dailyRecord: DailyRecord, dateRegistration: Date) {
        dailyRecord.mealProgress.meals
            .firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }
            ?.deleteMealItemByID(mealItem.uniqueID)
        dailyRecord.requireUpdate = true
        updateDailyRecord(dailyRecord, startOfDay(dailyRecord.realRegistrationDate).time == startOfDay(dateRegistration).time)
    }

    /** Empties [meal] in the shown day (the meal menu's "clear"); see DeleteMealAction. */
    suspend fun deleteMealUseCase(meal: Meal) {
        DeleteMealAction(this, meal)()
    }

    /** Removes meals' food from the shown day and stores it. */
    inner class DayMealsTracker {
        /** Empties the shown day's meal that is [meal] (or has its id) and stores the day. */
        suspend fun deleteMeal(meal: Meal) {
            val record = recordFlow.value ?: return
            val target = record.mealProgress.meals.firstOrNull { it === meal || it.uid == meal.uid } ?: return
            val previousItems = target.fetchMealItems().toList()
            target.clearMealItems()
            record.requireUpdate = true
            record.lastModifiedDate = Date()
            when (val response = dailyRecordRepository.saveDailyRecord(record)) {
                is Response.Success -> {
                    hasChanges = true
                    recordFlow.value = record
                    currentRecord.postValue(record)
                }
                is Response.Error -> {
                    previousItems.forEach { target.addMealItem(it) }
                    response.failure.printStackTrace()
                }
            }
        }
    }

    val progressTracker = DayMealsTracker()

    /**
     * Makes the day of a date that has no record yet: an empty day (no food, nothing logged) with
     * the targets and meals of the last stored day before it, stored and returned. A day that is
     * stored already is returned as it is.
     */
    inner class InsertDailyRecordUseCase {
        suspend fun execute(date: Date): Response<DailyRecord?> {
            val day = startOfDay(date)
            val existing = dailyRecordRepository.getDailyRecordByDate(day)
            if (existing is Response.Success && existing.data != null) return existing
            val last = when (val all = dailyRecordRepository.getAllDailyRecords()) {
                is Response.Success -> all.data
                    .filter { it.realRegistrationDate.before(day) }
                    .maxByOrNull { it.realRegistrationDate.time }
                    ?: all.data.maxByOrNull { it.realRegistrationDate.time }
                is Response.Error -> return Response.Error(all.failure)
            }
            val record = DailyRecord.generateEmptyDailyRecord(day, day, userRepository.userId, data = last)
                .values.firstOrNull()?.dailyRecord ?: return Response.Success(null)
            return when (val saved = dailyRecordRepository.saveDailyRecord(record)) {
                is Response.Success -> Response.Success(record)
                is Response.Error -> Response.Error(saved.failure)
            }
        }
    }

    val insertDailyRecordUseCase = InsertDailyRecordUseCase()

    /**
     * Takes a swiped food out of the stored day of a date: the day's meal holding [mealItem] loses
     * it, the day is stored and, when it is the shown day, shown. [source] names the gesture.
     */
    inner class MealSwipeUseCase {
        suspend fun execute(mealItem: MealItem?, date: Date, source: String): Response<DailyRecord?> {
            mealItem ?: return Response.Success(null)
            val record = when (val found = dailyRecordRepository.getDailyRecordByDate(startOfDay(date))) {
                is Response.Success -> found.data ?: return Response.Success(null)
                is Response.Error -> return Response.Error(found.failure)
            }
            record.mealProgress.meals
                .firstOrNull { meal -> meal.fetchMealItems().any { it.uniqueID == mealItem.uniqueID } }
                ?.deleteMealItemByID(mealItem.uniqueID)
            record.requireUpdate = true
            record.lastModifiedDate = Date()
            return when (val saved = dailyRecordRepository.saveDailyRecord(record)) {
                is Response.Success -> {
                    hasChanges = true
                    if (recordFlow.value?.dailyRecordID == record.dailyRecordID) {
                        recordFlow.value = record
                        currentRecord.postValue(record)
                    }
                    Response.Success(record)
                }
                is Response.Error -> Response.Error(saved.failure)
            }
        }
    }

    val mealUseCase = MealSwipeUseCase()

    /** The view model itself, under the name the plan's refresh reaches it by (loadFoods). */
    val foodRepository: MealPlanBuilderViewModel get() = this

    /** Loads the picked days' records again (see loadCalendarData). */
    suspend fun refresh() {
        loadCalendarData()
    }

    // ---- The meal plan builder's day page (MealPlanBuilderDayFragment) -----------------------

    /** The day's rows can be dragged, except while days are being picked (selection mode). */
    fun isDragEnabled(): Boolean = isSelectionMode.value != true

    /** Whether a paste into the picked days may start; false stops it, null does not. */
    var isPasteAllowed: Boolean? = null

    /** The user has confirmed pasting into the picked days, so the day page asks no more. */
    var isPasteConfirmed = false

    /**
     * Whether the builder has dealt with a saved setup (UiCallback kind 7 sets it true after its
     * first user update, so a later update does not navigate again); null before.
     */
    val rangeState = MutableLiveData<Boolean?>(null)

    /**
     * Asks for the free user's paywall state to be read again after a food exchange (the day page's
     * exchange answer sets it); nothing reads it yet.
     */
    val paywallRefresh = MutableStateFlow<Boolean?>(null)

    fun refreshPaywall() {
        paywallRefresh.value = true
    }

    /** Whether the day page has a day to work on (a record is shown). */
    fun isAvailable(): Boolean = recordFlow.value != null

    /**
     * Asks the day page to check its meals again (the planner question, PlanDayCollector case 8);
     * the page clears it once handled.
     */
    val mealRefreshEvent = MutableStateFlow<Boolean?>(null)

    /** [mealRefreshEvent] under the name the builder screen clears and the day page's older collect step reads. */
    val dayState: MutableStateFlow<Boolean?> get() = mealRefreshEvent

    /** What the planner asks the open day page to do next (PlanDayCollector case 5); None at rest. */
    class PlannerStateHolder {
        val state = MutableStateFlow<plandata.PlannerEvent>(plandata.PlannerEvent.None)
    }

    val plannerState = PlannerStateHolder()

    /** A meal type was picked on the day page: the page scrolls to its meal (dayScrollToMealTypeId). */
    fun onMealTypeSelected(mealTypeId: Int) {
        dayScrollToMealTypeId.value = mealTypeId
    }

    /** The days a copied meal is to be pasted into. */
    val targetDates = MutableStateFlow<List<Date>>(emptyList())

    /** Flags the day page's paste question sets when it is answered. */
    var isPending = false
    var pendingFlag = false

    private companion object {
        private const val KEY_MEAL_PLAN_SETUP_STARTED = "MEAL_PLAN_SETUP_STARTED"
    }
}
