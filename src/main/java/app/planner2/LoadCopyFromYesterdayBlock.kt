/*
 * Suggests past meals to copy into the day's meals that have no items yet. invoke loads the day's
 * record and the records from fourteen days before yesterday through yesterday into the view
 * model, then buildCopies reads them back and produces at most one suggestion per candidate meal
 * type. Yesterday's meal is offered when it scores at least 0.5 against the same meal type on an
 * older day, and the meal from seven days back when it scores at least 0.5 against the one from
 * fourteen days back. Results go to viewModel.liveData and to the caller's LiveDataScope.
 */
package app.planner2

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.util.dates.AppUtils
import app.coroutines.MealSimilarity
import app.coroutines.SortComparator
import plan.ui.models.CopyMealData
import plan.ui.models.MealMatchType
import parsing.RepetitiveMealParser
import java.util.Date
import java.util.Locale

internal class LoadCopyFromYesterdayBlock(
    private val viewModel: PlanViewModel,
    private val date: Date,
    private val user: User,
) {

    /**
     * Emits only on success; a missing day record, a disabled preference or any failure inside
     * buildCopies leaves the scope without a new value.
     */
    suspend operator fun invoke(scope: LiveDataScope<List<CopyMealData>>) {
        val key = DailyRecordModel.generateDailyRecordIDModel(date, user.userID)
        viewModel.dailyRecord = viewModel.observeDailyRecord(key)
        // Stops before any history is fetched when no record exists for the day.
        viewModel.dailyRecord ?: return

        val yesterday = AppUtils.addWeekDays(-1, date)
        Log.d("DEBUG_COPY_FROM_YESTERDAY", "INIT")
        // Records from two weeks before yesterday up to the end of yesterday
        val from = AppUtils.startOfDay(AppUtils.addWeekDays(-14, yesterday))
        val to = AppUtils.endOfDay(yesterday)
        // A failed fetch counts as no history, so buildCopies finds no yesterday meal and returns
        // an empty list.
        viewModel.recentRecords = when (val records = viewModel.recordRangeSource.fetch(from, to, true, true)) {
            is Response.Success -> records.data
            is Response.Error -> emptyList()
        }

        Log.d("DEBUG_COPY_FROM_YESTERDAY", "finish")

        // dailyRecord was checked just above and recentRecords was just assigned a non-null list,
        // which is what these assertions rely on.
        when (val response = buildCopies(viewModel.dailyRecord!!, viewModel.recentRecords!!)) {
            is Response.Success -> {
                viewModel.liveData.postValue(response.data)
                return scope.emit(response.data)
            }

            is Response.Error -> {
                response.failure.printStackTrace()
                return
            }
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun buildCopies(
        targetRecord: DailyRecord,
        recentRecords: List<DailyRecord>
    ): Response<List<CopyMealData>> {
        val similarity = viewModel.mealSimilarity
        return try {
            val userPref = user.preferences!!
            // A disabled preference comes back as InconsistentData, which invoke handles like any
            // other error; a null preferences object throws and is turned into an error by the
            // catch below.
            if (!userPref.caloriesAndMacrosPreference.isCopyFromYesterdayEnabled) {
                return Response.Error(Failure.InconsistentData())
            }

            val meals = targetRecord.mealProgress.meals
            if (meals != null && meals.isEmpty()) {
                return Response.Error(Failure.InconsistentData())
            }

            // Nothing to suggest when every meal of the day already has items
            if (meals!!.none { it.fetchMealItems().isEmpty() }) {
                return Response.Error(Failure.InconsistentData())
            }
            val target = AppUtils.addWeekDays(-1, date)
            val orderedRecords = recentRecords
                .filter {
                    // Keeps only records whose day starts no earlier than addWeekDays(-7, date),
                    // so the fourteen-day reach of the fetch matters only for the last-week check
                    // further down.
                    AppUtils.startOfDay(it.realRegistrationDate) >=
                        AppUtils.startOfDay(AppUtils.addWeekDays(-7, date))
                }
                .sortedWith(SortComparator(1))
            val result = mutableListOf<CopyMealData>()

            val repetitiveMeals = similarity.preferences.getRepetitiveMeals()
                ?.let { RepetitiveMealParser.parse(it) }
                ?: emptyList()
            // Meal types whose copy view was dismissed, or that match a parsed repetitive meal,
            // never get a suggestion.
            val candidateTypeIds = targetRecord.mealProgress.meals
                .filter { !it.didDismissCopyView && !it.isRepetitiveMeal(repetitiveMeals) }
                .map { it.mealTypeModel.id }
            // A subset of orderedRecords, so it spans from the day seven back up to, but not
            // including, the start of yesterday.
            val olderRecords = orderedRecords.filter {
                // Only records registered before the start of yesterday count as older.
                it.realRegistrationDate < AppUtils.startOfDay(AppUtils.addWeekDays(-1, date))
            }

            for (mealTypeId in candidateTypeIds) {
                // A meal type missing from yesterday's record or from today's record is skipped.
                val yesterdayMeal = orderedRecords
                    .firstOrNull { AppUtils.startOfDay(it.realRegistrationDate) == AppUtils.startOfDay(target) }
                    ?.mealProgress
                    ?.meals
                    ?.firstOrNull { it.mealTypeModel.id == mealTypeId }
                    ?: continue
                val todayMeal = targetRecord.mealProgress.meals
                    .firstOrNull { it.mealTypeModel.id == mealTypeId }
                    ?: continue

                val yesterdayItems = yesterdayMeal.fetchMealItems()
                val todayItems = todayMeal.fetchMealItems()
                val todayNames = todayItems.map { it.name.lowercase(Locale.ROOT) }
                val yesterdayNames = yesterdayItems.map { it.name.lowercase(Locale.ROOT) }
                // The same item names in the same order, ignoring case, mean there is nothing new
                // to copy; two empty lists do not count as the same here.
                if (todayNames == yesterdayNames && (yesterdayItems.isNotEmpty() && todayItems.isNotEmpty())) {
                    Log.d("COPYFROMYESTERDAY", "Tiene los mismo items que ayer")
                    continue
                }

                val currentMeal = targetRecord.mealProgress.meals
                    .firstOrNull { it.mealTypeModel.id == mealTypeId }
                // Only meal types with no items today reach the scoring, so a suggestion never
                // replaces food already logged.
                if (currentMeal != null && currentMeal.fetchMealItems().isNotEmpty()) {
                    continue
                }

                // Yesterday's meal is suggested when it resembles the same meal on an earlier day
                var yesterdayCopy: CopyMealData? = null
                // Each qualifying record overwrites yesterdayCopy, so the last one in
                // SortComparator(2) order scoring at least 0.5 sets the stored score; scores 0.8
                // then 0.6 leave 0.6.
                for (record in olderRecords.sortedWith(SortComparator(2))) {
                    val pastMeal = record.mealProgress.meals
                        .firstOrNull { it.mealTypeModel.id == mealTypeId }
                    if (pastMeal != null) {
                        val score = MealSimilarity.score(yesterdayMeal, pastMeal)
                        if (score >= 0.5f) {
                            yesterdayCopy = CopyMealData(
                                MealMatchType.YESTERDAY,
                                yesterdayMeal,
                                yesterdayMeal.fetchMealItems(),
                                score
                            )
                        }
                    }
                }

                // Last week's meal is suggested when it repeated the meal of the week before
                val twoWeeksAgoRecord = recentRecords.firstOrNull {
                    // Searched in recentRecords rather than orderedRecords, because orderedRecords
                    // no longer holds the day fourteen back.
                    AppUtils.startOfDay(it.realRegistrationDate) ==
                        AppUtils.startOfDay(AppUtils.addWeekDays(-14, date))
                }
                val lastWeekRecord = recentRecords.firstOrNull {
                    AppUtils.startOfDay(it.realRegistrationDate) ==
                        AppUtils.startOfDay(AppUtils.addWeekDays(-7, date))
                }
                var lastWeekCopy: CopyMealData? = null
                // Both reference days need a record that contains this meal type; otherwise no
                // last-week suggestion is made.
                if (lastWeekRecord != null && twoWeeksAgoRecord != null) {
                    val lastWeekMeal = lastWeekRecord.mealProgress.meals
                        .firstOrNull { it.mealTypeModel.id == mealTypeId }
                    val twoWeeksAgoMeal = twoWeeksAgoRecord.mealProgress.meals
                        .firstOrNull { it.mealTypeModel.id == mealTypeId }
                    if (lastWeekMeal != null && twoWeeksAgoMeal != null) {
                        val score = MealSimilarity.score(lastWeekMeal, twoWeeksAgoMeal)
                        if (score >= 0.5f) {
                            println("COPYFROMLASWEEK")
                            lastWeekCopy = CopyMealData(
                                MealMatchType.LAST_WEEK,
                                lastWeekMeal,
                                lastWeekMeal.fetchMealItems(),
                                score
                            )
                        }
                    }
                }

                // Ties go to yesterday because the comparison is strict: 0.7 against 0.7 adds
                // yesterdayCopy.
                if (lastWeekCopy != null && yesterdayCopy != null) {
                    if (lastWeekCopy.score > yesterdayCopy.score) {
                        result.add(lastWeekCopy)
                    } else {
                        result.add(yesterdayCopy)
                    }
                } else if (yesterdayCopy != null) {
                    result.add(yesterdayCopy)
                } else if (lastWeekCopy != null) {
                    result.add(lastWeekCopy)
                }
            }

            Log.d("copyFromYesterdayData", result.toString())
            Response.Success(result)
        } catch (e: Exception) {
            // Any exception, including a failed non-null assertion, becomes an error response
            // instead of reaching invoke.
            e.toFailureResponse(e)
        }
    }
}
