package app.planner2

import androidx.fragment.app.Fragment
import app.sync.DailyRecordRepository2
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// Readings: holders the first commit's plan steps reach on PlannerViewModel under names it
// doesn't have; each hands on to the day records the view model's repository reads and writes.

/**
 * The plan's day records ([PlannerViewModel.dailyRecordRepository]'s store) as the plan steps reach them
 * through a holder: the store itself ([repository], the water step) or the records of a range ([fetch],
 * the live plan step).
 */
class DayRecordsHolder(val repository: DailyRecordRepository2) {
    /**
     * The stored records from [start] to [end] (LiveDataFetchCoroutine: `fetch(start, end, true, true)`):
     * [isSync] syncs them first, as fetchDailyRecords does; [fromNet] has no counterpart in the store.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetch(start: Date, end: Date, isSync: Boolean, fromNet: Boolean): Response<List<DailyRecord>> =
        repository.fetchDailyRecords(isSync, start, end)
}

/**
 * The plan's one holder of its day records (kept on [PlannerViewModel.dailyRecordRepository]) under the names
 * the steps reach it by: the water step, the live plan step, PlanDataLoader, MealItemCheckCoroutine, the
 * repetitive meal steps.
 */
val PlannerViewModel.waterRepositoryHolder get() = dailyRecordRepository.dayRecordsHolder
val PlannerViewModel.fetchHolder get() = dailyRecordRepository.dayRecordsHolder
val PlannerViewModel.recordsInRangeUseCase get() = dailyRecordRepository.dayRecordsHolder
val PlannerViewModel.checkMealItemUseCase get() = dailyRecordRepository.dayRecordsHolder
val PlannerViewModel.repositoryHolder get() = dailyRecordRepository.dayRecordsHolder

/**
 * Stores [offsetMl] (the user's correction of the imported water, WaterOffsetRecorder) on the water
 * progress of [record], the plan's day, and saves the day. The whole day is written from the plan's own
 * record (not read again), so it never stores an older water count than the save beside it.
 */
suspend fun DailyRecordRepository2.insertWaterOnDailyRecordIdTop(offsetMl: Double?, record: DailyRecord): Response<Boolean> {
    record.waterProgress.offsetMl = offsetMl
    return saveDailyRecord(record)
}

/**
 * The plan's reset step (FragmentResetCoroutine: `updateFragmentState(fragment, false)`): the loading
 * overlay over the plan's fragment shown or removed, [ViewUtils.setLoading] under the name that step uses
 * (as ViewUtils keeps setFragmentLoading, setLoadingState, ... for the other screens). Reading.
 */
internal fun ViewUtils.updateFragmentState(fragment: Fragment, isLoading: Boolean) = setLoading(fragment, isLoading)

/**
 * The stored records from [start] to [end] (PlanDataLoader: `fetch(start, end, "normal", true)`): [isSync]
 * syncs them first; [source] names the load for the log only.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun DayRecordsHolder.fetch(start: Date, end: Date, source: String, isSync: Boolean): Response<List<DailyRecord>> =
    repository.fetchDailyRecords(isSync, start, end)

/**
 * Checks [mealItem] on the day of [date] (MealItemCheckCoroutine: `checkMealItem(item, null, date, false)`):
 * the stored item with its unique id takes its eaten state, the day's eaten calories follow, and the day is
 * stored (with [sync] also sent). [meal], when given, limits the search to that meal's type. Answers the
 * stored item and the day.
 */
suspend fun DayRecordsHolder.checkMealItem(
    mealItem: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem,
    meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal?,
    date: Date,
    sync: Boolean
): Response<Pair<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem, DailyRecord>> {
    val record = (repository.getDailyRecordByDate(date) as? Response.Success)?.data
        ?: return Response.Error(Failure.InconsistentData())
    val stored = record.meals.filter { meal == null || it.mealTypeModel.id == meal.mealTypeModel.id }
        .flatMap { it.mealItems }.firstOrNull { it.uniqueID == mealItem.uniqueID }
        ?: return Response.Error(Failure.InconsistentData())
    stored.isEaten = mealItem.isEaten
    record.mealProgress.consumedCalories = record.mealProgress.progressCalories
    val saved = if (sync) repository.updateDailyRecord(record) else repository.saveDailyRecord(record)
    return when (saved) {
        is Response.Success -> Response.Success(stored to record)
        is Response.Error -> saved
    }
}

/**
 * Brings the stored day [dailyRecordId] in line with the user's repetitive meals (RepetitiveMealSaveCoroutine:
 * `repositoryHolder.repository.updateRepetitiveMeal(day)`): each meal of the day that repeats (by the "my
 * meals" list in the app's preferences, as the meal rows read it) takes the repetition's foods now, and the
 * day is stored.
 */
suspend fun DailyRecordRepository2.updateRepetitiveMeal(dailyRecordId: String): Response<Boolean> {
    val record = (getDailyRecordById(dailyRecordId) as? Response.Success)?.data
        ?: return Response.Error(Failure.InconsistentData())
    val json = app.data.preferences.AppPreferences(com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext).getMyMealsJson()
    val repeats = json?.let { app.util.StringUtils.parseMealList(it) } ?: emptyList()
    val foods = record.meals.filter { it.isRepetitiveMeal(repeats) }.associate { meal ->
        val day = java.util.Calendar.getInstance().apply { time = meal.realRegistrationDate }[java.util.Calendar.DAY_OF_WEEK]
        val repeat = repeats.first { it.mealID == meal.mealTypeModel.id.toString() && it.weekDays.contains(day) }
        meal.repetitiveMeals = repeat.toRepetitiveMeals()
        meal.mealTypeModel.id to repeat.foodItems + repeat.quickItems + repeat.recipeItems + repeat.plannerFoodItems
    }
    return replaceMealFoods(record, foods)
}

/**
 * Stores [meals] (changed meals of the plan, RefreshMealsCoroutine) on their days: on each day's stored record
 * the meal of the same type takes the meal's food, and the day is stored. The first failure is answered.
 */
@Suppress("FunctionName")
suspend fun AppVM(viewModel: PlannerViewModel, meals: java.util.ArrayList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>): Response<Boolean> {
    val records = viewModel.dailyRecordRepository.records
    for ((dailyRecordId, dayMeals) in meals.groupBy { it.dailyRecordID }) {
        val record = (records.getDailyRecordById(dailyRecordId) as? Response.Success)?.data ?: continue
        val saved = records.replaceMealFoods(record, dayMeals.associate { it.mealTypeModel.id to it.fetchMealItems() })
        if (saved is Response.Error) return saved
    }
    return Response.Success(true)
}
