package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.CalendarDataParam
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import plan.ui.models.ClipboardEvent
import java.util.Calendar
import java.util.Date
import app.util.dates.startOfDay

/**
 * View model of the plan calendar: the days picked in the calendar (to add food to several days,
 * to build a meal plan, to copy or paste a day or a meal), the day records of that range and the
 * record being edited. Shared at activity scope by the plan week, the meal-plan builder and the
 * multiple-days sheets. Day records are read and written through [dailyRecordRepository].
 */
class PlanCalendarViewModel(
    val dailyRecordRepository: DailyRecordRepository2,
    val userRepository: UserRepository,
    /** The stored day of a date, as the calendar's refresh reads it (RefreshCalendarDataSuspend). */
    val planUseCase: app.ui.callbacks3.DailyRecordByDateUseCase,
    /** The days of the picked range, as the calendar's refresh reloads them. */
    val progressRepository: app.coroutines.GetCalendarRecordsUseCase,
    /** The user's repetitive items, as the calendar merges them ([RepetitiveItemsMerge]). */
    val regularItemStore: RepetitiveItemStore,
) : ViewModel() {

    // ---- Selected days ----------------------------------------------------------------------

    /** The picked days, each at the start of its day, in ascending order. */
    val selectedDates = MutableStateFlow<List<Date>>(emptyList())
    val isSelectionMode = MutableLiveData(false)
    val dateList = MutableStateFlow<List<Date>>(emptyList())

    fun addSelectedDate(date: Date) {
        val day = startOfDay(date)
        val dates = selectedDates.value.toMutableList()
        if (dates.none { it.time == day.time }) dates.add(day)
        selectedDates.value = dates.sortedBy { it.time }
        isSelectionMode.value = true
    }

    fun removeSelectedDate(date: Date) {
        val day = startOfDay(date)
        selectedDates.value = selectedDates.value.filter { it.time != day.time }
        isSelectionMode.value = selectedDates.value.isNotEmpty()
    }

    fun clearSelectedDates() {
        selectedDates.value = emptyList()
        isSelectionMode.value = false
    }

    fun setSelectedDates(dates: List<Date>) {
        selectedDates.value = dates.map { startOfDay(it) }.distinctBy { it.time }.sortedBy { it.time }
        isSelectionMode.value = selectedDates.value.isNotEmpty()
    }

    /** First picked day, or today when none is picked. */
    fun minSelectedDate(): Date = selectedDates.value.minByOrNull { it.time } ?: startOfDay(Date())

    /** Last picked day, or today when none is picked. */
    fun maxSelectedDate(): Date = selectedDates.value.maxByOrNull { it.time } ?: startOfDay(Date())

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

    val recordFlow = MutableStateFlow<DailyRecord?>(null)

    /** [recordFlow] as the week calendar's day adapter reads it (its current record through flow.value). */
    val dailyRecordSource = RecordFlow(recordFlow)
    val currentRecord = MutableLiveData<DailyRecord?>()

    /** [recordFlow] under the name the builder's day page reads the shown day by. */
    val dailyRecordState: MutableStateFlow<DailyRecord?> get() = recordFlow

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
    val selectedRecord = MutableLiveData<DailyRecord?>()

    /** The day the meal plan builder's day page shows (currentRecord), under the page's name. */
    val dailyRecord: MutableLiveData<DailyRecord?>
        get() = currentRecord

    /** The date of the day the builder shows; follows currentRecord. */
    val selectedDate = MutableLiveData<Date?>(null)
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

    /** The meal item and its day that SetMealItemCoroutine publishes; null until one is. */
    @JvmField val errorState = MutableStateFlow<Pair<MealItem, DailyRecord>?>(null)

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
    val planData = MutableStateFlow<PlanData?>(null)
    val calendarDataParam = MutableLiveData<CalendarDataParam?>()
    val records = MutableStateFlow<List<DailyRecord>>(emptyList())

    val loadingState = MutableLiveData(false)

    /** [loadingState] under the name the day page sets it by. */
    val isLoading: MutableLiveData<Boolean> get() = loadingState
    val anchorTime = MutableStateFlow(0L)
    val requestPermission = MutableLiveData(false)
    val selectedCardState = MutableLiveData<Int>()

    /** Set once the builder's day list has come to rest at its very top (never cleared there). */
    val confirmState = MutableStateFlow(false)
    val copyState = MutableStateFlow<Any?>(null)
    val moveState = MutableStateFlow<Any?>(null)

    /** A copied day or meal waiting to be pasted (or a meal waiting to be deleted). */
    val pendingRange = MutableStateFlow<ClipboardEvent?>(null)

    /** Items picked to be added to the selected days. */
    val pendingItems = ArrayList<MealItem>()

    /** Items of the shopping list worked out from the plan, reused by the shopping list screen. */
    var shoppingListItems: ArrayList<ShoppingListItem> = ArrayList()

    /**
     * true each time the picked days' records finished loading (see loadCalendarData), and at first
     * (nothing loading yet); the shopping list builds its list again then.
     */
    val awaitLoader = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1).apply { tryEmit(true) }

    var hasChanges = false

    /** Set when the days shown are to be loaded again (a paste into the picked days was confirmed). */
    var needsRefresh = false
    var isEditing = false
    var isChangingDay = false

    fun clearPendingItems() {
        pendingItems.clear()
    }

    /**
     * Loads the records of the picked days (or of [date]'s day when none is picked) into
     * [records]; the first becomes the current record. Returns them.
     */
    suspend fun loadCalendarData(date: Date? = null): List<DailyRecord> {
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

    /** Saves [record]; with [notify] the calendar shows it as the current record. */
    fun updateDailyRecord(record: DailyRecord, notify: Boolean) {
        hasChanges = true
        viewModelScope.launch(Dispatchers.IO) {
            record.lastModifiedDate = Date()
            when (val response = dailyRecordRepository.saveDailyRecord(record)) {
                is Response.Success -> if (notify) {
                    recordFlow.value = record
                    currentRecord.postValue(record)
                    records.value = records.value.map { if (it.dailyRecordID == record.dailyRecordID) record else it }
                    dailyRecordUpdated.value = record
                }
                is Response.Error -> response.failure.printStackTrace()
            }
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
                val meal = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == mealTypeId } ?: continue
                meal.clearMealItems()
                meal.addMealItems(newItems)
                record.requireUpdate = true
                record.lastModifiedDate = Date()
                dailyRecordRepository.saveDailyRecord(record)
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

    /** The context of [viewModelScope], for liveData builders that run in it. */
    val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = viewModelScope.coroutineContext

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
            target.clearMealItems()
            record.requireUpdate = true
            record.lastModifiedDate = Date()
            when (val response = dailyRecordRepository.saveDailyRecord(record)) {
                is Response.Success -> {
                    hasChanges = true
                    recordFlow.value = record
                    currentRecord.postValue(record)
                }
                is Response.Error -> response.failure.printStackTrace()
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
    val foodRepository: PlanCalendarViewModel get() = this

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

    companion object {
        private const val KEY_MEAL_PLAN_SETUP_STARTED = "MEAL_PLAN_SETUP_STARTED"
    }
}
