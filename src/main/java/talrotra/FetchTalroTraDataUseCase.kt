/*
 * Builds a phase summary for the current user by loading daily records, weights and body measures
 * concurrently. Streaks, per-day macro averages and the ten largest consumed food quantities are
 * then derived from the daily records. The result is a success response wrapping TalroTraData, an
 * error response when there is no current user, or whatever LogFormatter.toErrorResponse returns
 * for an exception thrown while loading or computing.
 */
package talrotra

import android.content.Context
import android.util.Log
import app.planner2.fetchBestLoggedStreak
import app.planner2.getBestPerfectStreak
import app.sync.UserRepository
import checkin.CheckInRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShoppingList
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import plan.ui.models.DailyRecordPlanItem2
import unnamed.LogFormatter
import java.util.Date

/**
 * Aggregates the summary of a phase, loading daily records, weights and body
 * measures in parallel.
 *
 *   - A missing user yields InconsistentData.
 *   - `averageX = sum / periodTrackingCount`.
 */
class FetchTalroTraDataUseCase(
    private val repository: AppSettings,
    private val period: CheckInRequest
) {
    suspend operator fun invoke(): Any? =
        supervisorScope {
            // An exception from any fetch surfaces at its await and is caught below.
            // supervisorScope keeps one child's failure from cancelling the others, and the scope
            // still waits for the remaining children before it returns.
            try {
                val currentUser = (repository.userRepository as UserRepository).getCurrentUser()
                    ?: return@supervisorScope Response.Error(Failure.InconsistentData())

                // All three fetches start before the first await, so they run at the same time;
                // awaiting them in a fixed order does not change the result.
                val dailyRecordsDeferred = async {
                    FetchDailyRecordsCoroutine(
                        repository,
                        period,
                        currentUser
                    ).invoke()
                }
                val weightsDeferred = async {
                    FetchWeightsCoroutine(repository, period).invoke()
                }
                val bodyMeasuresDeferred = async {
                    FetchBodyMeasuresCoroutine(repository, period).invoke()
                }

                val dailyRecords = dailyRecordsDeferred.await()
                val weights = weightsDeferred.await()
                val bodyMeasures = bodyMeasuresDeferred.await()

                val periodTrackingCount = dailyRecords.size
                val bestPerfectStreak = currentUser.getBestPerfectStreak(dailyRecords)
                // Each record is keyed by its ID with an empty item list; when IDs repeat, only
                // the last record is kept. With no records the call is skipped and the streak is
                // 0.
                val bestLoggedStreak =
                    if (periodTrackingCount > 0) {
                        currentUser.fetchBestLoggedStreak(
                            dailyRecords.associate { it.dailyRecordID to DailyRecordPlanItem2(ArrayList(), it) },
                            Date(),
                            currentUser.userID,
                            period.startDate
                        )
                    } else {
                        0
                    }

                // All foods eaten in the period, reduced to the ten first after sorting
                val foods = dailyRecords
                    .asSequence()
                    .flatMap { it.mealProgress.meals }
                    .flatMap { it.foods }
                    .toList()
                // Foods grouped by fetchShoppingListFoods are flattened, and the ten with the
                // highest quantity are kept. For example, 15 items keep the top 10, while 4 items
                // keep all 4.
                val consumedFoods =
                    ArrayList(
                        ShoppingList
                            .fetchShoppingListFoods(foods, currentUser, repository.context as Context)
                            .values
                            .flatten()
                            .sortedByDescending { it.quantity }
                            .take(10)
                            .map { item -> item.toFoodConsumeData() }
                    )

                // Every average divides by the number of records, including days with no meals.
                // For example, three days at 1800, 2000 and 2200 calories give 6000 / 3 = 2000.0.
                val stats = TalroTraData(
                    daysTracked = periodTrackingCount,
                    bestStreak = bestLoggedStreak,
                    bestPerfectStreak = bestPerfectStreak,
                    averageCalories =
                        dailyRecords.sumOf {
                            it.mealProgress.consumedCalories
                        } / periodTrackingCount,
                    averageProteins =
                        dailyRecords.sumOf {
                            it.mealProgress.progressProteins
                        } / periodTrackingCount,
                    averageCarbs = dailyRecords.sumOf { it.mealProgress.progressCarbs } / periodTrackingCount,
                    averageFats = dailyRecords.sumOf { it.mealProgress.progressFats } / periodTrackingCount,
                    consumedFoods = consumedFoods,
                    weights = weights,
                    bodyMeasures = bodyMeasures
                )

                Log.d("PHASESUMMARYDATA", stats.toString())
                Response.Success(stats)
            } catch (e: Exception) {
                LogFormatter.toErrorResponse(e, e)
            }
        }
}
