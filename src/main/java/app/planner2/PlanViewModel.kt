package app.planner2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import plan.ui.models.ClipboardEvent
import java.util.Calendar
import java.util.Date
import app.util.dates.startOfDay

/**
 * View model of one day of the plan as the plan sheets and the paywall opened from the plan see
 * it: the day's record, the records around it (to copy from earlier days), the meal being copied
 * or moved and the clipboard of the last copy, and the days coming next. Day records are read and
 * written through [dailyRecordRepository]; the user through [userRepository].
 */
class PlanViewModel(
    val dailyRecordRepository: DailyRecordRepository2,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The record repository, under the name the record update step uses. */
    val dailyRecordUpdater: DailyRecordRepository2
        get() = dailyRecordRepository

    /** The shopping list's foods of the stored days, where a product's purchase is stored (PlanShoppingItemUpdater). */
    val shoppingRepository: shopping.ShoppingListRepository by lazy { shopping.ShoppingListRepository(dailyRecordRepository) }

    /** The user repository, under the name the user save step uses. */
    val userStatusRepository: UserRepository
        get() = userRepository

    /** The record of the day shown. */
    val dailyRecordLive = MutableLiveData<DailyRecord?>()

    /** The record read last by [observeDailyRecord]. */
    var dailyRecord: DailyRecord? = null

    /** Records of the days before the shown one (up to two weeks), to copy meals from. */
    var recentRecords: List<DailyRecord>? = null
    val loadedRecordsFlow = MutableStateFlow<Response<List<DailyRecord>>?>(null)
    val upcomingDays = MutableLiveData<List<DailyRecord>>(emptyList())

    /** The meal being copied or moved to another day. */
    var mealToCopy: Meal? = null
    val clipboardEvent = MutableStateFlow<ClipboardEvent?>(null)

    val closeBlurEffect = MutableLiveData(false)
    val isDatePickerVisible = MutableStateFlow(false)

    /** True when the plan is opened from the calendar rather than from the plan tab. */
    var isCalendarFlow = false
    val liveData = MutableLiveData<Any?>()

    /**
     * The stored record with id [key] ("uid4" + day_month_year), or null when there is none (or no
     * id, as when the paywall's purchase handling reads the shown record before any is loaded).
     */
    suspend fun observeDailyRecord(key: String?): DailyRecord? =
        if (key == null) null else when (val response = dailyRecordRepository.getDailyRecordById(key)) {
            is Response.Success -> response.data
            is Response.Error -> null
        }

    fun setRecordLiveValue(record: DailyRecord?) {
        dailyRecordLive.value = record
    }

    /** Shows the record of [date]'s day. */
    fun selectDate(date: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            val record = (dailyRecordRepository.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data
            dailyRecord = record
            dailyRecordLive.postValue(record)
        }
    }

    /** The context of the view model's scope, for the live data the plan's callbacks build on it. */
    val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = viewModelScope.coroutineContext

    /** The stored record of [date]'s day, as the repository answers (what [loadRecord] emits). */
    suspend fun getPlanForDate(date: Date): Response<DailyRecord?> = dailyRecordRepository.getDailyRecordByDate(date)

    /** The record of [date]'s day, as the repository answered. */
    fun loadRecord(date: Date): LiveData<Response<DailyRecord?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(dailyRecordRepository.getDailyRecordByDate(date))
    }

    /** Loads the stored records from [start] to [end] into [loadedRecordsFlow]. */
    fun loadDailyRecords(start: Date, end: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            loadedRecordsFlow.value = dailyRecordRepository.fetchDailyRecords(false, start, end)
        }
    }

    /** Loads the records of the two weeks before [date] into [recentRecords]. */
    fun loadRecentRecords(date: Date) {
        viewModelScope.launch(Dispatchers.IO) {
            val to = startOfDay(date)
            val from = Calendar.getInstance().apply { time = to; add(Calendar.DAY_OF_MONTH, -15) }.time
            recentRecords = when (val response = dailyRecordRepository.fetchDailyRecords(false, from, to)) {
                is Response.Success -> response.data
                is Response.Error -> emptyList()
            }
        }
    }

    /** Loads the records of the [days] days after today into [upcomingDays]. */
    fun loadUpcomingDays(days: Int = 7) {
        viewModelScope.launch(Dispatchers.IO) {
            val from = startOfDay(Date())
            val to = Calendar.getInstance().apply { time = from; add(Calendar.DAY_OF_MONTH, days + 1) }.time
            when (val response = dailyRecordRepository.fetchDailyRecords(false, from, to)) {
                is Response.Success -> upcomingDays.postValue(response.data)
                is Response.Error -> upcomingDays.postValue(emptyList())
            }
        }
    }

    /** Saves [record] and shows it when it is the shown day. */
    fun saveRecord(record: DailyRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            record.lastModifiedDate = Date()
            if (dailyRecordRepository.saveDailyRecord(record) is Response.Success &&
                dailyRecordLive.value?.dailyRecordID == record.dailyRecordID
            ) {
                dailyRecordLive.postValue(record)
            }
        }
    }

    /**
     * Swaps the food of the copied meal's type ([mealToCopy]) on each of [dates] for [items] and
     * [extraItems], and saves those days; with [notifyChange] the shown day is read again.
     */
    fun saveRechangedMeals(items: List<Any?>, dates: List<Any?>, extraItems: List<Any?>, notifyChange: Boolean) {
        val mealTypeId = mealToCopy?.mealTypeModel?.id ?: return
        val newItems = items.filterIsInstance<MealItem>() + extraItems.filterIsInstance<MealItem>()
        viewModelScope.launch(Dispatchers.IO) {
            for (date in dates.filterIsInstance<Date>()) {
                val record = (dailyRecordRepository.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data ?: continue
                dailyRecordRepository.replaceMealFoods(record, mapOf(mealTypeId to newItems))
            }
            if (notifyChange) {
                dailyRecordLive.value?.let { shown ->
                    dailyRecordLive.postValue(observeDailyRecord(shown.dailyRecordID))
                }
            }
        }
    }

    /** Saves [user] in the local store. */
    fun saveUser(user: User) {
        viewModelScope.launch(Dispatchers.IO) { userRepository.saveUser(user) }
    }

    /** The day records' range reader the copy-from-yesterday step reads a range of days by (its own sorts order them). */
    val recordRangeSource: DayRecordsHolder get() = DayRecordsHolder(dailyRecordRepository)

    /** Compares a day's meal with the same meal on earlier days (the copy suggestions). */
    val mealSimilarity by lazy { app.coroutines.MealSimilarity(app.data.preferences.AppPreferences(dailyRecordRepository.context)) }

    /** The view model itself, under the names the load steps reach it by (AwaitLoaderCollector, AwaitTaskCollector, RefreshDataBlock). */
    val recordLoader: PlanViewModel get() = this
    val updateState: PlanViewModel get() = this
    val refreshDataSource: PlanViewModel get() = this

    /** Reads the shown day's record again into [dailyRecordLive]. */
    suspend fun load() {
        val shown = dailyRecordLive.value ?: return
        dailyRecordLive.postValue(observeDailyRecord(shown.dailyRecordID))
    }

    /** Reads the record last read ([dailyRecord]) again from the store and keeps it. */
    suspend fun fetch(): DailyRecord? {
        val record = observeDailyRecord(dailyRecord?.dailyRecordID)
        if (record != null) dailyRecord = record
        return record
    }

    /** Reads the shown day's record and the days coming next again. */
    suspend fun refresh() {
        load()
        val from = startOfDay(Date())
        val to = Calendar.getInstance().apply { time = from; add(Calendar.DAY_OF_MONTH, 8) }.time
        upcomingDays.postValue((dailyRecordRepository.fetchDailyRecords(false, from, to) as? Response.Success)?.data ?: emptyList())
    }
}
