/*
 * Decides whether the previous week counts as a perfect week and, if so, marks that week's daily
 * records and adds the week to the user's perfect weeks. validatePerfectWeeks first applies three
 * gates: the given date, a Monday-to-Tuesday time window and the user's premium flag. It then
 * fetches the user's perfect weeks and the week's daily records, validates them, saves them
 * locally and starts background syncs for the records and the user. Callers follow progress and
 * outcome through the state flow exposed as _stateReadOnly. Errors become ErrorResult rather than
 * being thrown, except coroutine cancellation.
 */
package app.coroutines

import android.util.Log
import app.data.preferences.AppPreferences
import app.priveria.AppDependencies
import app.locale.FixedStatusColor
import app.meals.flattenMeals
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.MealRepository
import app.sync.UserRepository
import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import app.util.dates.getWeekRange
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class PerfectWeekUpdater(private val perfectWeekRepository: DailyRecordRepository2,  private val dailyRecordRepository: DailyRecordSyncRepository, mealRepository: MealRepository, private val userRepository: UserRepository, private val dependencies: AppDependencies, private val sharedPreferencesDraleto: AppPreferences){
    /**
     * Starts as Reset and only changes inside validatePerfectWeeks, so a collector sees Reset
     * until the first call.
     */
    private val _state = MutableStateFlow<PerfectWeekState>(PerfectWeekState.Reset)
    /**
     * Read-only view of _state for collectors; only this class can emit new states.
     */
    val _stateReadOnly = _state.asStateFlow()
    /**
     * dateDailyRecord is the date of a changed daily record, and only a date inside the previous
     * week lets the check run unless forceValidatePerfectWeek is true. Early returns on the date
     * gate and the premium gate leave the state at Loading.
     */
    suspend fun validatePerfectWeeks(dateDailyRecord : Date? = null , forceValidatePerfectWeek : Boolean = false) {
        try {
            _state.update { PerfectWeekState.Loading }
            // Calcular el inicio y el final de la semana anterior
            val (previousWeekStart, previousWeekEnd) = getWeekRange(addWeekDays(-7, Date()))
            // Epoch millis bounding the previous week, from the start of its first day to the end
            // of its last, used for the inclusive date test below.
            val startDate = previousWeekStart.startOfDay().time
            var endDate = previousWeekEnd.endOfDay().time
            // Last element of the progression startDate..endDate with step 1
            if (startDate < endDate) {
                endDate  -= (endDate % 1) - (startDate % 1) % 1
            }
            val lastDailyRecordDate = dateDailyRecord?.time
            // True when no date was passed or the date falls outside [startDate, endDate], both
            // ends inclusive.
            val isNotInLastWeek = !(lastDailyRecordDate != null && startDate <= lastDailyRecordDate && lastDailyRecordDate <= endDate)
            if(isNotInLastWeek) {
                if(!forceValidatePerfectWeek) {
                    Log.d("PERFECTWEEK", "NO LAST WEEK TO CHANGE or Forcing validation")
                    return
                }
            }
            // Only the hour and day of week are set, so minutes, seconds and millis keep their
            // current values. The day resolves within the Calendar's current week.
            val apiStartDate2 = Calendar.getInstance()
            apiStartDate2.set(Calendar.HOUR_OF_DAY, 5)
            apiStartDate2.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

            val apiEndDate2 = Calendar.getInstance()
            apiEndDate2.set(Calendar.HOUR_OF_DAY, 23)
            apiEndDate2.set(Calendar.MINUTE, 59)
            apiEndDate2.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)

            val apiStartTime2 = apiStartDate2.time.time
            val apiEndTime2 = apiEndDate2.time.time
            val currentTime = Date().time

            // For example, at Tuesday 10:30 the window runs from Monday 05:30 to Tuesday 23:59 and
            // the update proceeds. On Wednesday the window still ends on this week's Tuesday, so
            // the update is suspended.
            val isInRangeToUpdate = apiStartTime2 <= currentTime  && currentTime <= apiEndTime2
            if(!isInRangeToUpdate){
                Log.d("PERFECTWEEK", "NO isInRangeToUpdate")
                _state.update {  PerfectWeekState.AdjustServingsSuspend }
                return@validatePerfectWeeks
            }
            // An Error response is thrown, and the catch below turns it into ErrorResult.
            when(val prefetchPerfectWeeks = userRepository.fetchPerfectWeeks()){
                is Response.Success -> {
                    // The safe cast yields null if the payload is not a list.
                    val perfectWeeks = prefetchPerfectWeeks.data.get("perfectWeeks") as? List<HashMap<String, Any>>?
                    val fetchedPerfectWeeks = PerfectWeek.fetchPerfectWeeksFromHashMap(perfectWeeks)
                    val userInfo = userRepository.getUser() ?: throw IllegalStateException("User not found")
                    userInfo.perfectWeeks = fetchedPerfectWeeks
                    if (!userInfo.isPremium) {
                        Log.d("PERFECTWEEK", "USER NO PREMIUM")
                        return@validatePerfectWeeks
                    }
                    // Asked about today's date. It later decides whether a non-perfect week ends
                    // as NotPerfect and whether the weekly flag is set.
                    val isAlreadyEvaluated = userInfo.isPerfectWeekAdded(Date())

                    Log.d("PERFECTWEEK", "isAlreadyEvaluatedUSECASE " + isAlreadyEvaluated)
                    Log.d("PERFECTWEEK", "START")
                    // Obtener los días de la semana anterior
                    when (val dailyRecords = dailyRecordRepository.fetchDailyRecordsByRange(userInfo.getUserID(), previousWeekStart.startOfDay(), previousWeekEnd.endOfDay())) {
                        is Response.Success -> {
                            var dRecords = DailyRecord.fillEmptyDailyRecords(dailyRecords.data, false, userInfo.getUserID(), dailyRecords.data.firstOrNull())
                            Log.d("PERFECTWEEK", dRecords.map { it.mealProgress.meals.flattenMeals() }.toString())

                            // Runs on every record before validatePerfectWeek reads them.
                            dRecords.forEach{it.mealProgress.updateConsumedCalories()
                            }
                            val (validatedWeeks,dailyRecordsToSave) = DailyRecord.validatePerfectWeek(dRecords)
                            // A non-perfect week that was not yet evaluated stops here without
                            // saving anything. When it was already evaluated, the code goes on and
                            // clears the records' fixed status instead.
                            if(!validatedWeeks && !isAlreadyEvaluated){
                                _state.update {  PerfectWeekState.NotPerfect }
                                return
                            }
                            // Every record gets GREEN when the week validated, otherwise its
                            // fixedStatus is cleared.
                            for (validatedDailyRecord in dRecords){
                                if(validatedWeeks) {
                                    validatedDailyRecord.mealProgress.fixedStatus = FixedStatusColor.GREEN.toStatus()
                                }else{
                                    validatedDailyRecord.mealProgress.fixedStatus = null
                                }
                            }
                            perfectWeekRepository.saveDailyRecords(dailyRecordsToSave)
                            for(dr in dRecords){
                                // Each launch uses a new scope that is not a child of the caller.
                                // These syncs run on after the caller returns or is cancelled, and
                                // their failures never reach the catch blocks below.
                                CoroutineScope(Dispatchers.IO).launch {
                                    syncDailyRecordInBackground(dr,this@PerfectWeekUpdater)
                                }
                            }
                            perfectWeekRepository.saveDailyRecords(dRecords)
                            val prefectWeeksBefore : List<Long>? = userInfo.perfectWeeks?.map{it.startDateUTC}
                            Log.d("PERFECTWEEK", "prefectWeeksBefore  : " + prefectWeeksBefore)
                            val newPerfectWeeks = (userInfo.perfectWeeks?: listOf()).toMutableList()
                            newPerfectWeeks.add(PerfectWeek.builder(previousWeekStart, previousWeekEnd))
                            // distinctBy keeps the first entry for each startDateUTC. If the week
                            // is already listed, the existing entry stays and the newly built one
                            // is dropped.
                            userInfo.perfectWeeks = newPerfectWeeks.distinctBy { it.startDateUTC }
                            val prefectWeeksAfter : List<Long>? = userInfo.perfectWeeks?.map{it.startDateUTC}
                            Log.d("PERFECTWEEK", "newPerfectWeeks  : " + prefectWeeksAfter)
                            // The user is saved locally first. The remote sync is then started
                            // without waiting for it.
                            userRepository.updateUser(userInfo)
                            CoroutineScope(Dispatchers.IO).launch {
                                syncUserInBackground(this@PerfectWeekUpdater, userInfo)
                            }
                            // The week is read back from local storage after the saves above, so
                            // WeekSuccess carries the stored records rather than the in-memory
                            // ones.
                            when(val dailyRecords = perfectWeekRepository.getDailyRecords(true, previousWeekStart.startOfDay(),previousWeekEnd.endOfDay())) {
                                is Response.Success -> {
                                    val dailyRecordsUpdated : MutableList<DailyRecord> = DailyRecord.fillEmptyDailyRecords(dailyRecords.data, false, userInfo.getUserID(), dailyRecords.data.firstOrNull() )
                                    val prefectWeeksLogs = dailyRecordsUpdated.map{it.dailyRecordID}
                                    Log.d("PERFECTWEEK", "dailyRecordsUpdated  : " + prefectWeeksLogs)
                                    // True only the first time a perfect week is processed.
                                    // Re-running on an already evaluated week does not set the
                                    // flag again.
                                    val isPerfectAndProcessed = validatedWeeks && !isAlreadyEvaluated
                                    if(isPerfectAndProcessed){
                                        val editor = sharedPreferencesDraleto.prefs.edit()
                                        editor.putBoolean("ARGS_MUST_SHOW_WEEKLY", true)
                                        // Guardar los cambios
                                        editor.apply()
                                    }
                                    _state.update { PerfectWeekState.WeekSuccess(validatedWeeks, dailyRecordsUpdated, isPerfectAndProcessed) }
                                }
                                is Response.Error -> throw (dailyRecords).failure
                            }
                        }
                        is Response.Error -> throw (dailyRecords as Response.Error).failure
                    }


                }
                is Response.Error -> throw prefetchPerfectWeeks.failure
            }


        } catch (ex : CancellationException){
            // CancellationException is itself an Exception, so this catch must come before the
            // general one. Otherwise cancellation would be turned into ErrorResult instead of
            // stopping the coroutine.
            throw ex
        } catch (ex : Failure){
            // A rethrown Failure is a Throwable but not an Exception, so it is wrapped here.
            ex.printStackTrace()
            _state.update { PerfectWeekState.ErrorResult(Exception(ex)) }
        } catch (ex : Exception){
            // Every other failure, including a rethrown Response.Error, ends as ErrorResult
            // instead of propagating.
            ex.printStackTrace()
            _state.update { PerfectWeekState.ErrorResult( ex) }
        }


    }


}
