/*
 * Loads today's daily record and, when a user exists, marks it connected and writes it back
 * through the repository. If the stored free trial is flagged expired and its expiry time has
 * passed, and the user is not premium, the record's meal items are deleted and its consumed
 * calories zeroed first. The isConnected check keeps this cleanup from running on a record already
 * marked connected. The class has one method, loadDailyRecord, which depends on the repositories
 * it receives and on the free-trial data read from AppPreferences.
 */
package app.auth

import app.coach2.flattenMealItems
import android.util.Log
import app.coach2.CoachUiHelpers
import app.data.preferences.AppPreferences
import app.data.preferences.getFreeTrialResponse
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.MealRepository
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyRecordLoader(
    private val recordRepository: DailyRecordRepository2,
    private val sharedPreferencesDraleto: AppPreferences,
    private val mealItemRepository: MealRepository,
    private val localStore: DailyRecordSyncRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Returns today's record, or null on a Response.Error or any exception but a cancellation. The
     * record is marked connected and written back only when a user exists.
     */
    suspend fun loadDailyRecord() : DailyRecord? {
        return try {
            // Date() is the current moment; getDailyRecordByDate decides which day's record it
            // maps to.
            val response = recordRepository.getDailyRecordByDate(Date())

            val record = when (response) {
                is Response.Success -> response.data
                is Response.Error -> null
            }
            // Without a user or without a record, nothing is changed or written, and the record as
            // loaded is returned.
            userRepository.getUser()?.let { user->
                record?.let {
                    // Once the free trial has expired, meal items logged by a non-premium user are removed
                    if (this.sharedPreferencesDraleto.getFreeTrialResponse()?.isStateExpired == true && sharedPreferencesDraleto.getFreeTrialResponse() != null &&
                        sharedPreferencesDraleto.getFreeTrialResponse()!!.expiryTime != null &&
                        Date().compareTo(sharedPreferencesDraleto.getFreeTrialResponse()?.expiryTime!!) > 0 &&
                        !record.isConnected && !user.isPremium
                    ) {
                        // A null mealProgress or meals gives an empty list, so deleteMealItems is
                        // still called, with nothing to remove.
                        val mealItemObject = record.mealProgress?.meals?.let { CoachUiHelpers.flattenMealItems(it) } ?: emptyList()
                        Log.d("FREETRIAL", "Deleting meal items in dailyRecord lastDailyRecord ${sharedPreferencesDraleto.getLastDailyRecordMealPlanBuilder()} meal items ${mealItemObject}")
                        mealItemRepository.deleteMealItems(mealItemObject)
                        record.isConnected = true
                        record.mealProgress?.consumedCalories = 0.0
                        // This save runs in its own IO scope and is not awaited, so it may finish
                        // before or after updateDailyRecord below, and it is not cancelled along
                        // with the caller.
                        CoroutineScope(Dispatchers.IO).launch {
                            recordRepository.saveDailyRecord(record)
                        }
                    } else {
                        record.isConnected = true
                    }
                    // Both branches reach this call, so every record that passes through here is
                    // returned with isConnected true.
                    recordRepository.updateDailyRecord(record)
                }
            }
            record
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not caught by the general handler below
            // and turned into a null result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
