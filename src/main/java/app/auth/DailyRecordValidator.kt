/*
 * Checks a daily record's nutrition targets during sign-in and repairs them, returning the record
 * to use and whether anything was rewritten. When validation is enabled and the record's calorie
 * target is under 50, it recomputes the user's base and goal calories and macros, copies them into
 * the record, saves the user and the record, and re-reads the record. Separately, when the record
 * as received had macros that did not match its calories, it scans stored records in a wide date
 * window, rewrites the protein, carb and fat targets of every one outside a ±25% band, saves and
 * reloads those days, and marks the fix in app preferences. Any exception makes the result (null,
 * false).
 */
package app.auth

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.records.loadDailyRecord
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.UserRepository
import app.util.dates.AppUtils
import utils.FitiaUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date

/**
 * Keeps no state between calls; each call works only on local variables and the injected
 * repositories.
 */
class DailyRecordValidator(
    private val dailyRecordRepository: DailyRecordRepository2,
    private val draletoUtilsRefactor: FitiaUtils,
    private val userRepository: UserRepository,
    private val context: Context,
    private val dailyRecordSyncRepository: DailyRecordSyncRepository
) {
    /** [validateRecords] as a sign-in runs it on today's record (EmailSignIn). */
    suspend fun validate(record: DailyRecord, user: User): Pair<DailyRecord?, Boolean> = validateRecords(record, user)

    /** The same, as the Google sign-in runs it (GoogleSignInManager's DailyRecordSaver). */
    suspend fun save(record: DailyRecord, user: User): Pair<DailyRecord?, Boolean> = validateRecords(record, user)

    /**
     * The low-calorie case runs first and the consistency case second, and the second uses the
     * flag taken before the first, so a record corrected in case 1 still triggers the scan if it
     * arrived inconsistent.
     */
    suspend fun validateRecords(
        record: DailyRecord,
        user: User
    ): Pair<DailyRecord?, Boolean> {
        var recordUpdated = false
        var updatedRecord = record

        // A non-Success response hitting one of the casts, or a null reached through !!, throws
        // and lands in the catch, which returns (null, false) even if saves already happened
        // above.
        return try {
            // Consistency is checked on the record as received, before any correction
            val macroConsistentWithCalories = updatedRecord.isMacroConsistentWithCalories()
            // Read up front but used only at the end of case 2 to mark the fix.
            val appPreferences = userRepository.appPreferences

            // Case 1: Low Calories
            val isLowCalories = draletoUtilsRefactor.isValidationEnabled() && updatedRecord.mealProgress.targetCalories < 50
            if (isLowCalories) {
                FirebaseAnalytics.getInstance(context).logEvent("validateLowCalories", Bundle())
                println("targetCalories44 ${updatedRecord.mealProgress.targetCalories}")

                // Ensure user preferences are calculated
                user.preferences!!.let { prefs ->
                    if (prefs.caloriesAndMacrosPreference.baseCalories == 0.0) {

                        // The base is computed only while it is still 0.0, so an existing base is
                        // kept, while the goal is recomputed from it on every pass.
                        prefs.caloriesAndMacrosPreference.calculateBaseCalories(user, updatedRecord, context)
                    }
                    prefs.caloriesAndMacrosPreference.calculateGoalCalories(user, updatedRecord)

                    // Recalculate macros with the user's goal calories
                    val macroCalc = CaloriesAndMacrosPreferences
                    // The triple is read below as first = proteins, second = carbs, third = fats.
                    val macros = macroCalc.recalculateMacros(
                        user,
                        targetCalories = prefs.caloriesAndMacrosPreference.caloriesGoal,
                        context = context
                    )
                    updatedRecord.mealProgress.apply {
                        targetCalories = user.preferences!!.caloriesAndMacrosPreference.caloriesGoal
                        targetProteins = macros.first.toDouble()
                        targetCarbs = macros.second.toDouble()
                        targetFats = macros.third.toDouble()
                        // Runs inside apply after targetCalories was reassigned, so fiber, sugars,
                        // sodium, salt and fat limits follow the new goal, not the old low value.
                        val extraMacros = DailyRecordModel.calculateExtraMacros(user, targetCalories.toDouble())
                        targetFiber = extraMacros.targetFiber.toDouble()
                        targetSugars = extraMacros.targetSugars.toDouble()
                        targetSodium = extraMacros.targetSodium.toDouble()
                        targetSalt = extraMacros.targetSalt.toDouble()
                        targetSaturatedFats = extraMacros.targetSaturatedFats.toDouble()
                        targetTransFat = extraMacros.targetTransFats.toDouble()
                    }
                    // Recalculate the user's macro goals
                    macroCalc.recalculateMacros(user, context = context)

                    // Update user preferences in repository
                    val updates = hashMapOf(
                        "grCarb" to user.preferences!!.caloriesAndMacrosPreference.carbsGoal,
                        "grProt" to user.preferences!!.caloriesAndMacrosPreference.proteinsGoal,
                        "grFat" to user.preferences!!.caloriesAndMacrosPreference.fatsGoal,
                        "calBase" to user.preferences!!.caloriesAndMacrosPreference.baseCalories,
                        "deficitPorcentaje" to user.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage,
                        "calTarget" to user.preferences!!.caloriesAndMacrosPreference.caloriesGoal
                    )
                    // The map is built after the recalculateMacros call that passes no target, so
                    // it carries the goals that call left in the preferences.
                    userRepository.updatePreferences(updates)
                    userRepository.saveUser(user)
                    println("newUpdated ${updatedRecord.mealProgress.targetCalories}")
                    // The record is saved synchronously before the background update, so the later
                    // getDailyRecordById can read the new targets.
                    dailyRecordRepository.saveDailyRecords(listOf(updatedRecord))

                    // Update record asynchronously
                    val dailyRecordToUpdate = updatedRecord
                    recordUpdated = true
                    // A fresh IO scope not tied to the caller, so this update can still be running
                    // after the function returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        dailyRecordRepository.updateRecordInBackground(dailyRecordToUpdate)
                    }

                    // Fetch updated record
                    updatedRecord = (dailyRecordRepository.getDailyRecordById(updatedRecord.dailyRecordID)
                            as Response.Success<DailyRecord?>).data!!
                }
            }

            // Case 2: macro consistency
            if (draletoUtilsRefactor.isValidationEnabled() && !macroConsistentWithCalories) {
                // Without a current user the scan is skipped and case 1's result is returned; the
                // fetched user is not otherwise used, the passed user is.
                userRepository.getCurrentUser() ?: return Pair(updatedRecord, recordUpdated)
                Log.d("startValidate", Date().toString())
                FirebaseAnalytics.getInstance(context).logEvent("validateIntegrityMacros", Bundle())

                // The window runs from the start of the day 30 week days back to the end of the
                // day 1000 week days ahead.
                val startDate = AppUtils.startOfDay(AppUtils.addWeekDays(-30, Date()))
                val endDate = AppUtils.endOfDay(AppUtils.addWeekDays(1000, Date()))
                val dailyRecords = (dailyRecordRepository.getDailyRecords(
                    isSync = false,
                    since = startDate,
                    end = endDate
                ) as Response.Success<List<DailyRecord>>).data

                // Identify inconsistent records
                val wrongRecords = mutableListOf<DailyRecord>()
                for (dr in dailyRecords) {
                    // Uses 4 kcal per gram for protein and carbs and 9 for fat.
                    val caloriesFromMacros =
                        dr.mealProgress.targetProteins * 4 + dr.mealProgress.targetCarbs * 4 + dr.mealProgress.targetFats * 9
                    val threshold = dr.mealProgress.targetCalories * 1.25
                    val lowerThreshold = dr.mealProgress.targetCalories * 0.75
                    // Both bounds are exclusive. With a 2000 target the band is 1500 to 2500: 150
                    // g protein, 200 g carbs and 70 g fat give 600 + 800 + 630 = 2030 and pass, an
                    // exact 2500 fails, and a 0 target always fails.
                    if (!(threshold > caloriesFromMacros && lowerThreshold < caloriesFromMacros)) {
                        wrongRecords.add(dr)
                    }
                }
                val allRecords = wrongRecords.toList()
                println("------------------ WRONG DAILY RECORDS ${allRecords.size} -------------------")
                // Recalculate macros for user
                val macroCalc2 = CaloriesAndMacrosPreferences
                // Refreshes the user's own goals before they are sent to updatePreferences.
                macroCalc2.recalculateMacros(user, context = context)
                val updates = hashMapOf(
                    "grCarb" to user.preferences!!.caloriesAndMacrosPreference.carbsGoal,
                    "grProt" to user.preferences!!.caloriesAndMacrosPreference.proteinsGoal,
                    "grFat" to user.preferences!!.caloriesAndMacrosPreference.fatsGoal,
                    "calBase" to user.preferences!!.caloriesAndMacrosPreference.baseCalories,
                    "deficitPorcentaje" to user.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage,
                    "calTarget" to user.preferences!!.caloriesAndMacrosPreference.caloriesGoal
                )
                userRepository.updatePreferences(updates)


                // Update each inconsistent record
                val recordsToSave = mutableListOf<DailyRecord>()
                for (dr in allRecords) {
                    // Each record gets macros sized to its own calorie target; fiber, sugars and
                    // the other extra targets are left as they were.
                    val macros = macroCalc2.recalculateMacros(
                        user,
                        targetCalories = dr.mealProgress.targetCalories,
                        context = context
                    )
                    dr.mealProgress.apply {
                        // Assigns the value to itself, so the calorie target stays unchanged and
                        // only the three macros move.
                        targetCalories = dr.mealProgress.targetCalories
                        targetProteins = macros.first.toDouble()
                        targetCarbs = macros.second.toDouble()
                        targetFats = macros.third.toDouble()
                    }
                    recordsToSave.add(dr)
                }

                // Save the corrected records
                dailyRecordRepository.saveDailyRecords(recordsToSave)

                // Reload each corrected day
                for (dr in recordsToSave) {
                    // Reloads from the start of each corrected record's registration date, one
                    // call per record in the list.
                    dailyRecordSyncRepository.loadDailyRecord(AppUtils.startOfDay(dr.realRegistrationDate))
                }
                Log.d("endValidate", Date().toString())
                // Set only after all saves and reloads above finish without throwing.
                appPreferences.setFixDailyRecords()
                recordUpdated = true
                // Re-reads by ID so the caller gets the stored copy, which includes the correction
                // when this record was in the window.
                updatedRecord = (dailyRecordRepository.getDailyRecordById(updatedRecord.dailyRecordID)
                        as Response.Success<DailyRecord?>).data!!
            }

            // The Boolean is true when either branch ran to completion.
            Pair(updatedRecord, recordUpdated)
        } catch (e: Exception) {
            Pair(null, false)
        }
    }
}
