/*
 * Records a newly logged weight and works out what the progress screen shows next. insertWeight
 * converts imperial input to metric and stores it through the user repository. It then launches
 * background jobs for photos, progress saving, automatic calorie adjustment and re-registration of
 * an existing weight, and waits for none of them. It derives a rounded goal-progress percent, a
 * signed progress delta, and a goal-trend verdict that compares recent weights with the window
 * before them. The last progress percent is kept in the app preferences, so a step into a higher
 * quarter band can be flagged; any exception becomes a Response.Error.
 */
package app.weight

import android.content.Context
import app.data.preferences.AppPreferences
import app.progress.di.CollectorContinuation
import app.progress.di.ProgressRepository
import app.progress.di.SyncService
import app.sync.DayRepository
import app.sync.EmptyHolder
import app.sync.EventLogger
import app.sync.UserRepository
import app.ui.actions2.SerializationUtils
import healthconnect.HealthConnectManager
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import app.util.dates.AppUtils.subtractWeekDays
import dates.DateUtils.isToday
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import units.UnitConverter

/**
 * The constructor takes the synchronization and coach chat repositories without val, so they are
 * not stored and nothing in the class reaches them.
 */
class WeightProgressManager(
    val weightRepository: UserRepository,
    val context: Context,
    synchronizationRepository: CollectorContinuation,
    coachChatRepository: EmptyHolder,
    private val dayRepository: DayRepository,
    private val sharedPreferencesDraleto: AppPreferences,
    val analyticsTracker: ProgressRepository,
    val syncService: SyncService,
    private val notifier: EventLogger
) {

    /** The stored preferences where the NPS survey's state is kept (SaveWeightProgress reads its npsData). */
    val npsManager: AppPreferences
        get() = sharedPreferencesDraleto

    /** Health Connect, where a saved weight is also written when the user syncs with it. */
    val dataStore: HealthConnectManager by lazy { HealthConnectManager(context) }

    /**
     * The previous weight is taken before anything changes: the entry with the latest real
     * registration date, or else Qj.o_2.F0 of the list, or else 0.0. A value of 0.0 makes both
     * progress calculations measure only from the diet's initial weight. On success it returns the
     * progress percent, the goal trend, the calories-weight flag, the progress delta and the
     * display flag.
     */
    suspend fun insertWeight(
        weight: Weight,
        isReseted: Boolean
    ): Response<InsertWeightResponse> {
        return try {
            // If getUser() returns null, this throws, and the catch below turns it into
            // Failure.UnknownError.
            val user = weightRepository.getUser()!!

            // A stored entry with the same uid means this call edits an existing weight; it is
            // looked up before the update so WeightRegistrationUpdate gets the stored version.
            val lastWeight = user.weights.find { it.uid == weight.uid }

            val lastWeightValue =
                user.weights.maxByOrNull { it.fetchRealRegistrationDate(context) }?.value
                    ?: Qj.o_2.F0(user.weights)?.value ?: 0.0

            // With the imperial unit, the value is converted to metric in place on the caller's
            // object before it is copied, saved or used in any calculation. Null preferences throw
            // here.
            if (user.preferences!!.metricPreferences.massVolumeUnit == "imperial")
                weight.value = weight.value?.let { UnitConverter.toMetricWeight(it) }

            // Photos go to InsertWeightRemote on an IO scope that is not tied to this call, so the
            // upload outlives the function and its errors never reach this try.
            if (weight.images.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    InsertWeightRemote(
                        repository = this@WeightProgressManager,
                        weight = weight
                    )
                }
            }

            val weightModel = SerializationUtils.deepCopy(weight)
            val insertWeightResponse = weightRepository.updateWeight(weightModel)

            // A failed update returns early, before any progress job is launched or the stored
            // percentage changes.
            if(insertWeightResponse is Response.Error){
                val e = insertWeightResponse.failure
                return Response.Error(e, e.toString())
            }
            // isReseted is passed on as SaveWeightProgress's syncHealthConnect flag.
            CoroutineScope(Dispatchers.IO).launch {
                SaveWeightProgress(
                    repository = this@WeightProgressManager,
                    weight = weight,
                    user = user,
                    syncHealthConnect = isReseted
                )
            }

            // This percent, clamped to 0..100, drives the band comparison and the completion event
            // below.
            val progress2 = calculateWeightProgressPercent(
                tmpWeight = weight,
                initalWeight = lastWeightValue,
                user = user
            )

            // This may also replace and save the user's calories weight as a side effect.
            val goalDetails = evaluateGoalTrend(weight, user)

            val weightProgress =
                calculateWeightProgress(
                    weight,
                    lastWeightValue,
                    user
                )

            val sharedPreferencesSession = sharedPreferencesDraleto
            // This is launched only after the update succeeded, and, like the other jobs here,
            // nothing waits for it.
            CoroutineScope(Dispatchers.IO).launch {
                AutoCaloriesAdjustment(
                    user = user,
                    repository = this@WeightProgressManager,
                    weight = weight
                )
            }


            // Re-registration happens only when the uid matched a weight the user already had.
            if(lastWeight != null){
                CoroutineScope(Dispatchers.IO).launch {
                    WeightRegistrationUpdate(
                        date = weight.registrationDateUTC,
                        savedWeight = lastWeight,
                        repository = this@WeightProgressManager,
                        weight = weight
                    )
                }

            }


            // Maps a percent to a quarter band: 0 below 25 (including the -1 default), 1 for
            // 25..49, 2 for 50..74, 3 for 75..99, and 4 only at exactly 100.
            val getFragmentProgress =
                { p: Int ->
                    when (p) {
                        in 25..<50 -> 1
                        in 50..<75 -> 2
                        in 75..<100 -> 3
                        100 -> 4
                        else -> 0
                    }
                }

            // -1 is read when no percentage has been stored yet, and it falls in band 0.
            val nextAsInt = sharedPreferencesSession.preferences.getInt("LAST_ADVANCE_PROGRESS_PERCENTAGE", -1)
            val previousLastAdvanceProgressPercentageValue = getFragmentProgress(
                nextAsInt
            )
            val nextAsInt2 = getFragmentProgress(progress2)
            // This is true only when the new band is higher. For example, stored 48 (band 1) and
            // new 52 (band 2) gives true; the same or a lower band shows nothing.
            val shouldDisplayProgress = nextAsInt2 != previousLastAdvanceProgressPercentageValue && nextAsInt2 > previousLastAdvanceProgressPercentageValue

            // A completion event is logged with the goal mapped to a tag, and an unknown goal
            // sends an empty string. It fires on every save at 100.
            if (progress2 >= 100) {
                val isLoseWeightGoal = user.diet.goal == "Perder Peso"
                val isGainWeightGoal = user.diet.goal == "Ganar Peso"
                val isMaintainWeightGoal = user.diet.goal == "Mantener Peso"

                val userGoalType = when {
                    isLoseWeightGoal -> "fat loss"
                    isGainWeightGoal -> "muscle gain"
                    isMaintainWeightGoal -> "maintenance"
                    else -> ""
                }

                notifier.logProgressCompletePhase(userGoalType)
            }
            // The percentage is stored after the comparison, so the next call compares against
            // this value.
            sharedPreferencesSession.setLastAdvanceProgressPercentage(progress2)

            Response.Success(InsertWeightResponse(
                progress2,
                goalDetails.value,
                goalDetails.changed,
                weightProgress.toFloat(),
                shouldDisplayProgress)
            )
        } catch (e: Exception) {
            // Any exception, including the null assertions above, becomes UnknownError carrying
            // the message text, which is "null" when the exception has no message.
            var b = e.message.toString()
            println(b)
            e.printStackTrace()
            Response.Error(Failure.UnknownError(), e.message.toString())
        }
    }

    /**
     * Returns goal 0 when no correction is needed, or -100 or 100 as a correction direction, plus
     * whether the calories weight was replaced. The recent window runs from the start of the day
     * subtractWeekDays(7) gives up to the end of today. The earlier window runs from
     * subtractWeekDays(14) up to that same start.
     */
    private suspend fun evaluateGoalTrend(
        weight: Weight,
        user: User
    ): GoalResult {
        // The window bounds are recomputed from Date() for every weight checked.
        val tmpDaysList_7: List<Weight> = user.weightsWithValue.filter {
            val date = it.fetchRealRegistrationDate(context)
            val start = subtractWeekDays(7, Date()).startOfDay()
            val end = Date().endOfDay()
            date >= start && date <= end
        }
        // value!! throws if any filtered entry has a null value.
        val tmpDaysWeightValues_7 = tmpDaysList_7.map { it.value!! }

        val tmpDaysList_8_14: List<Weight> = user.weightsWithValue.filter {
            val date = it.fetchRealRegistrationDate(context)
            val start = subtractWeekDays(14, Date()).startOfDay()
            val end = subtractWeekDays(7, Date()).startOfDay()
            date >= start && date <= end
        }
        val tmpDaysWeightValues_8_14 = tmpDaysList_8_14.map { it.value!! }

        val userGoal = user.diet.goal
        val caloriesAndMacrosPreferencesWeight =
            user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation
        var goal = 0
        var hasUpdateWeightForCaloriesCalculation = false

        val todayWeight = weight.value
        if (todayWeight != null) {
            // The calories weight is replaced when the entry is at least 4% above it at any date,
            // or at most 4% below it, nonzero and registered today. For example, a stored 80 is
            // replaced by 83.2 or more, or by 76.8 or less only for a today entry.
            if (
                (todayWeight >= (1.04 * caloriesAndMacrosPreferencesWeight)) ||
                (todayWeight <= (0.96 * caloriesAndMacrosPreferencesWeight) &&
                        isToday(
                            weight.fetchRealRegistrationDate(context).startOfDay()
                        ) && todayWeight != 0.0)
            ) {
                // The change is made in memory, then persisted through the preferences repository,
                // and finally synced in the background by CaloriesWeightPreferenceSync.
                user.preferences?.caloriesAndMacrosPreference?.weightForCaloriesCalculation =
                    todayWeight
                hasUpdateWeightForCaloriesCalculation = true

                if (user.preferences != null) {
                    val modelPreference = user.preferences!!
                    weightRepository.preferencesRepository.savePreferences(modelPreference.toModel())
                }

                CoroutineScope(Dispatchers.IO).launch {
                    CaloriesWeightPreferenceSync(user, this@WeightProgressManager)
                }
            }
        }

        // The trend is judged only when both windows hold at least one weight; otherwise goal
        // stays 0.
        if (tmpDaysWeightValues_7.isNotEmpty() && tmpDaysWeightValues_8_14.isNotEmpty()) {
            if (userGoal == "Perder Peso") {
                val weightChageVelocity = user.diet.weightChangeVelocity
                val noChangePercentage =
                    when (weightChageVelocity) {
                        "Lento" -> 0.00375
                        "Acelerado" -> 0.00750
                        else -> 0.00563
                    }

                // The ratio of Qj.o_2.v0 over the recent window to Qj.o_2.v0 over the earlier one,
                // minus 1 and negated, is the relative loss. For example, if these give 79.6 and
                // 80, the loss is 0.005. That is under the default 0.00563, so goal becomes -100,
                // but above the "Lento" 0.00375, so goal stays 0.
                val weeklyWeightLoss = (Qj.o_2.v0(tmpDaysWeightValues_7) /
                        Qj.o_2.v0(tmpDaysWeightValues_8_14) - 1) * -1

                if (weeklyWeightLoss < noChangePercentage) {
                    println("NO CAMBIO DE PESO Y DEBIO NUEVA LOGICA")
                    goal = -100
                }
            } else if (userGoal == "Ganar Peso") {
                val weightChageVelocity: String = user.diet.weightChangeVelocity
                val noChangePercentage =
                    when (weightChageVelocity) {
                        "Lento" -> 0.00188
                        "Acelerado" -> 0.00563
                        else -> 0.00375
                    }

                // This is the same ratio without negation: a relative gain below the velocity's
                // threshold sets 100, and a fall also counts as below it.
                val weeklyWeightGain =
                    Qj.o_2.v0(tmpDaysWeightValues_7) /
                            Qj.o_2.v0(tmpDaysWeightValues_8_14) - 1

                if (weeklyWeightGain < noChangePercentage) {
                    println("NO SUBIO DE PESO Y DEBIO NUEVA LOGICA")
                    goal = 100
                }
            } else if (userGoal == "Mantener Peso") {
                val weeklyWeightLossPercentage =
                    Qj.o_2.v0(tmpDaysWeightValues_7) /
                            Qj.o_2.v0(tmpDaysWeightValues_8_14) - 1


                // Maintenance flags a drift beyond 2% either way: a fall below -0.02 sets 100, a
                // rise above 0.02 sets -100, and anything between leaves 0.
                if (weeklyWeightLossPercentage < -0.02) {
                    goal = 100
                } else if (weeklyWeightLossPercentage > 0.02) {
                    goal = -100
                }
            }
        }
        return GoalResult(goal, hasUpdateWeightForCaloriesCalculation)
    }

    companion object {
        /**
         * Returns the percent of the diet's initial-to-target distance covered. With no previous
         * weight (0.0) it is the clamped total; otherwise it is the new weight's share minus the
         * previous weight's share, so it can be negative. Distances are absolute, so moving away
         * from the initial weight in either direction counts. For example, initial 90, target 80,
         * previous 88 and new 86 give 40 - 20 = 20. A zero distance gives 0.
         */
        private fun calculateWeightProgress(
            loggedWeight: Weight,
            initalWeight: Double,
            user: User
        ): Double {
            val initialWeight = user.diet.initialWeight
            var progress = 0.0

            if (initalWeight == 0.0) {
                val weight = loggedWeight.value
                if (weight != null) {
                    // Share of the distance from the diet's initial weight to its target, in percent
                    val delta = abs(initialWeight - user.diet.targetWeight)
                    val variation = abs(initialWeight - weight)
                    var progress1 = if (delta <= 0) 0.0 else (variation / delta) * 100

                    if (progress1 >= 100) {
                        progress1 = 100.0
                    }
                    if (progress1 < 0) {
                        progress1 = 0.0
                    }

                    return progress1
                } else {
                    return 0.0
                }
            } else {
                val weight = loggedWeight.value
                if (weight != null) {

                    // Progress gained since the previous weight, in percent of the initial-to-target distance
                    val delta = abs(initialWeight - user.diet.targetWeight)
                    val variation1 = abs(initialWeight - weight)
                    val variation2 = abs(initialWeight - initalWeight)

                    var progress1 = if (delta <= 0) 0.0 else (variation1 / delta) * 100
                    var progress2 = if (delta <= 0) 0.0 else (variation2 / delta) * 100

                    // Reaching the target caps both shares at 100, which makes the returned delta
                    // 0.
                    if (progress1 >= 100) {
                        progress2 = 100.0
                        progress1 = 100.0
                    }
                    if (progress1 < 0) {
                        progress1 = 0.0
                        progress2 = 0.0
                    }

                    progress = progress1 - progress2
                }
            }
            return progress
        }

        /**
         * Both branches return the new weight's share rounded and clamped to 0..100. For example,
         * initial 90, target 80 and weight 85 give 50. A null weight value returns 0.
         */
        private fun calculateWeightProgressPercent(
            tmpWeight: Weight,
            initalWeight: Double,
            user: User
        ): Int {
            val initialWeight = user.diet.initialWeight
            var progress = 0
            if (initalWeight == 0.0) {
                val weight = tmpWeight.value
                if (weight != null) {
                    // Share of the distance from the diet's initial weight to its target, in percent
                    val delta = abs(initialWeight - user.diet.targetWeight)
                    val variation = abs(initialWeight - weight)
                    var progress1 = if (delta <= 0) 0 else ((variation / delta) * 100).roundToInt()

                    if (progress1 >= 100) return 100
                    if (progress1 < 0) return 0

                    return progress1
                } else {
                    return progress
                }
            } else {
                val weight = tmpWeight.value
                if (weight != null) {

                    // Share of the distance from the diet's initial weight to its target, in percent
                    val delta = abs(initialWeight - user.diet.targetWeight)
                    val variation1 = abs(initialWeight - weight)
                    val variation2 = abs(initialWeight - initalWeight)

                    var progress1 = if (delta <= 0) 0 else ((variation1 / delta) * 100).roundToInt()
                    var progress2 = if (delta <= 0) 0 else ((variation2 / delta) * 100).roundToInt()

                    if (progress1 >= 100) return 100
                    if (progress1 < 0) return 0

                    return progress1
                }
            }
            return progress
        }
    }
}
