package app.planner2

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// Readings: members the first commit's plan-day steps read on PlanViewModel under names it doesn't
// have; each points at the day-record repository the view model holds.

/** The day-record repository under the names the save and load steps read it by. */
val PlanViewModel.recordRepository: DailyRecordRepository2 get() = dailyRecordRepository
val PlanViewModel.resultSource: DailyRecordRepository2 get() = dailyRecordRepository

/** Stores [record] (a new or replaced record). */
suspend fun DailyRecordRepository2.save(record: DailyRecord): Response<Boolean> = saveDailyRecord(record)

/** The stored record of [date]'s day; a day with no record answers an error. */
suspend fun DailyRecordRepository2.loadRecord(date: Date): Response<DailyRecord> =
    when (val response = getDailyRecordByDate(date)) {
        is Response.Success -> response.data?.let { Response.Success(it) }
            ?: Response.Error(NoSuchElementException("no daily record for $date"))
        is Response.Error -> response
    }

/**
 * The records from [start] to [end] as the plan-sync step asks for them: [fromNet] syncs first; [syncId] (the
 * plan sync's id) has no counterpart in the repository, which reads by date.
 */
suspend fun DailyRecordRepository2.fetchDailyRecords(start: Date, end: Date, syncId: String, fromNet: Boolean): Response<List<DailyRecord>> =
    getDailyRecords(fromNet, start, end)

/** The insert step of a moved meal item, through the view model's day-record repository. */
val PlanViewModel.insertMealItemUseCase: InsertMealItemUseCase get() = InsertMealItemUseCase(dailyRecordRepository)

/**
 * Inserts a meal item into a meal of a stored day (a reading of the plan's move step, which snapshots the
 * moved meal's items before the insert): [mealItem] goes into the meal of [meal]'s type on [date]'s day, the
 * day is stored, and the answer is the stored day with the item inserted. A day or meal that isn't stored
 * answers an error. [itemsBeforeMove] (the moved meal's items as they were) is not needed here.
 */
class InsertMealItemUseCase(private val repository: DailyRecordRepository2) {
    suspend fun insertMealItem(
        mealItem: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem,
        itemsBeforeMove: List<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem>,
        date: Date,
        meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal,
    ): Response<com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse> {
        val record = (repository.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data
            ?: return Response.Error(NoSuchElementException("no daily record for $date"))
        val target = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }
            ?: return Response.Error(NoSuchElementException("no meal of type ${meal.mealTypeModel.id} on $date"))
        target.addMealItem(mealItem)
        return when (val saved = repository.saveDailyRecord(record)) {
            is Response.Success -> Response.Success(
                com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse(record, listOf(mealItem))
            )
            is Response.Error -> saved
        }
    }
}
