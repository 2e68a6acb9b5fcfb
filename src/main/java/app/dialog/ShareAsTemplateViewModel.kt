package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dailyrecord.template.DailyRecordTemplateLoader
import app.dailyrecord.template.InsertMode
import app.dailyrecord.template.TemplateUrlFetcher
import app.di.AppComponent
import app.di.BaseApplication
import app.sync.DailyRecordRepository2
import app.planner2.storeMealItemCopies
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * View model of "share as template" and "add template to days": the template the user opened
 * (a whole day, variant "day", or one meal), the days it is added to and the state of the share
 * sheet. Adding copies the template's meals into the days' records through [dailyRecordRepository].
 * A day or meal is shared through [templateUrlFetcher] (its link), and a shared link's template is
 * opened through [templateLoader].
 */
class ShareAsTemplateViewModel(
    private val dailyRecordRepository: DailyRecordRepository2,
    private val templateUrlFetcher: TemplateUrlFetcher,
    private val templateLoader: DailyRecordTemplateLoader,
) : ViewModel() {

    /** What the share sheet shows. */
    enum class ShareState { IDLE, LOADING, DONE, ERROR }

    val templateState = MutableStateFlow<DailyrecordTemplate?>(null)
    val template: LiveData<DailyrecordTemplate?> = templateState.asLiveData()

    /** [template], under the name the share-as-template screen observes it by. */
    val selectedTemplate: LiveData<DailyrecordTemplate?>
        get() = template

    val isTemplateMode = MutableLiveData(false)

    /**
     * Whether the open template's food is being edited (the food found by text goes into its meals
     * instead of the diary, see [addItemToMeal]).
     */
    val isEditingTemplate = MutableStateFlow(false)

    /** The days (as given, the pickers pass their starts) templates were added to, blocked in the date picker. */
    val existingDates = MutableLiveData<List<Date>>(emptyList())
    val shareState = MutableStateFlow(ShareState.IDLE)
    val showShareAsTemplateDialog = MutableStateFlow(false)

    /**
     * Set (to any non-null value) when the edit sheet opens from the secondary sheet, which then
     * closes; null while nothing is pending.
     */
    val openEditSheet = MutableStateFlow<Boolean?>(null)

    /** Whether the secondary sheet may be dragged (false while its content scrolls); null: unchanged. */
    val openStartSheet = MutableStateFlow<Boolean?>(null)

    /**
     * True once a sheet for one of the template day's items was opened from the template (the
     * item callback sets it before it shows the sheet); null before. Nothing reads it yet.
     */
    val dailyRecordState = MutableStateFlow<Boolean?>(null)

    /**
     * A check-in of the shown day asked for from the plan (non-null: pending); the plan page
     * marks that day's check-in and posts null. [stateFlow] is the same event as a flow.
     */
    val checkInEvent = MutableLiveData<Boolean?>(null)
    val stateFlow: kotlinx.coroutines.flow.Flow<Boolean?> = checkInEvent.asFlow()

    /** Set when the user starts sharing a meal as a template (its share sheet is opening). */
    val shareStarted = MutableStateFlow(false)

    /** The window's status and navigation bar heights (px) the template screen pads itself by. */
    val statusBarHeight = MutableStateFlow(0)
    val navigationBarHeight = MutableStateFlow(0)

    /** Time of the user's last touch on the sheet; the sheet stays open while it is recent. */
    var lastInteraction = 0L
        private set

    fun setTemplate(template: DailyrecordTemplate?) {
        templateState.value = template
        isTemplateMode.value = template != null
    }

    fun setShowShareAsTemplateDialog(show: Boolean) {
        showShareAsTemplateDialog.value = show
    }

    /** Adds [item] to [meal] of the open template (a meal of its record). */
    fun addItemToMeal(item: MealItem, meal: Meal) {
        meal.addMealItem(item)
    }

    fun onUserInteraction() {
        lastInteraction = System.currentTimeMillis()
    }

    /**
     * The day (type "day") or the meal [mealId] (type "meal") of [dailyRecord] as the content of a
     * new template: a copy holding only meals with food.
     */
    fun createTemplate(dailyRecord: DailyRecord, type: String, mealId: Int?): LiveData<Response<DailyRecord>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Default) {
            val meals = dailyRecord.mealProgress.meals.filter { meal ->
                meal.fetchMealItems().isNotEmpty() && (type == "day" || meal.mealTypeModel.id == mealId)
            }
            if (meals.isEmpty()) {
                emit(Response.Error(IllegalStateException("No food to share in the $type")))
            } else {
                emit(Response.Success(dailyRecord.copy(exercises = arrayListOf(), mealProgress = dailyRecord.mealProgress.copy(meals = meals))))
            }
        }

    /** The link of [template] (made by [createTemplate]) shared as a new template of [type]. */
    fun fetchTemplateUrl(template: DailyRecord, type: String, darkMode: Int?): LiveData<Response<String>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(templateUrlFetcher.fetchTemplateUrl(template, type, darkMode))
        }

    /** Opens the template of a shared link ([data]); an unreadable one leaves the open template as it is. */
    fun openTemplate(data: TemplateData) {
        viewModelScope.launch {
            val response = templateLoader.loadDailyRecordTemplate(data)
            if (response is Response.Success) setTemplate(response.data)
        }
    }

    /** Adds the selected meals of the open (meal) template to each of [dates]. */
    fun addToDates(dates: List<Date>, mealsSelected: List<*>, mode: InsertMode) {
        val source = templateState.value?.dailyrecord ?: return
        insert(dates, selectedMeals(source, mealsSelected), mode)
    }

    /** Adds the selected meals of the open day template to each of [dates]. */
    fun addToDayTemplate(dates: List<Date>, mealsSelected: List<*>, mode: InsertMode) {
        val source = templateState.value?.dailyrecord ?: return
        insert(dates, selectedMeals(source, mealsSelected), mode)
    }

    /** Adds the whole day [template] to the days of [monthKeys] ("yyyy-MM-dd"). */
    fun submitRecipeEntry(monthKeys: Collection<String>, template: DailyrecordTemplate?, mode: InsertMode) {
        val source = template?.dailyrecord ?: return
        insert(datesOf(monthKeys), source.mealProgress.meals.filter { it.fetchMealItems().isNotEmpty() }, mode)
    }

    /** Adds the meals of a meal [template] to the days of [monthKeys] ("yyyy-MM-dd"). */
    fun submitJournalEntry(monthKeys: Collection<String>, template: DailyrecordTemplate?, mode: InsertMode) {
        submitRecipeEntry(monthKeys, template, mode)
    }

    /** Meals of [source] picked by the user: given as meals or as meal type ids; none picked means all. */
    private fun selectedMeals(source: DailyRecord, picked: List<*>): List<Meal> {
        val ids = picked.mapNotNull { (it as? Meal)?.mealTypeModel?.id ?: (it as? Int) }.toSet()
        return source.mealProgress.meals.filter { meal ->
            meal.fetchMealItems().isNotEmpty() && (ids.isEmpty() || meal.mealTypeModel.id in ids)
        }
    }

    /**
     * Puts copies of the items of [meals] (new ids, not eaten) into the same meal of each day,
     * stored with their meal; REPLACE empties that meal first. A day without a record gets an empty
     * one first, and a day without that meal gets it. Ends in shareState DONE, or ERROR if a day failed.
     */
    private fun insert(dates: List<Date>, meals: List<Meal>, mode: InsertMode) {
        shareState.value = ShareState.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
            val facade = component.createMealsFacade()
            val user = component.createUserLocalDataSource().loadUser()
            var failed = false
            val skipped = mutableListOf<Date>()
            for (date in dates) {
                val record = (dailyRecordRepository.generateDailyRecord(date) as? Response.Success)?.data?.dailyRecord
                if (record == null || user == null) { failed = true; skipped += date; continue }
                for (meal in meals) {
                    val target = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }
                        ?: Meal.createMeal(record, meal.mealTypeModel.id, user, dailyRecordRepository.context).also { record.mealProgress.meals += it }
                    facade.storeMealItemCopies(target, meal.fetchMealItems(), mode == InsertMode.INSERT_REPLACE, user.userID)
                    facade.dailyRecordRepository.rows.meals.insertAll(listOf(target.toMealModel(user.userID, record.dailyRecordID)))
                }
                record.requireUpdate = true
                if (dailyRecordRepository.saveDailyRecord(record) is Response.Error) failed = true
            }
            existingDates.postValue(((existingDates.value ?: emptyList()) + (dates - skipped.toSet())).distinct())
            shareState.value = if (failed) ShareState.ERROR else ShareState.DONE
        }
    }

    /**
     * Keeps in the open template only the meals picked in the plan's template list ([selected],
     * by meal type id), logs "saveInTemplates" (with [isPremium]) through [logger] and hands the
     * kept template on to [onGoToTemplate], which opens it.
     */
    fun shareTemplates(
        selected: List<app.calendar.week.ShareTemplateMeal>,
        isPremium: Boolean,
        logger: events.EventLogger,
        onGoToTemplate: (Any?) -> Any?,
    ) {
        val template = templateState.value ?: return
        val ids = selected.map { it.id }.toSet()
        val record = template.dailyrecord
        val kept = template.copy(
            dailyrecord = record.copy(
                mealProgress = record.mealProgress.copy(
                    meals = record.mealProgress.meals.filter { it.mealTypeModel.id in ids }
                )
            )
        )
        setTemplate(kept)
        val params = android.os.Bundle()
        params.putBoolean("premium", isPremium)
        params.putInt("meals", ids.size)
        logger.logEvent(params, "saveInTemplates")
        onGoToTemplate(kept)
    }

    private fun datesOf(keys: Collection<String>): List<Date> = keys.mapNotNull { key ->
        runCatching { SimpleDateFormat(KEY_PATTERN, Locale.US).parse(key) }.getOrNull()?.let { date ->
            Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.time
        }
    }

    companion object {
        private const val KEY_PATTERN = "yyyy-MM-dd"
    }
}
