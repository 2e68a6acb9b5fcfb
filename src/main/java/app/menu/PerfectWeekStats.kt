package app.menu

import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import java.util.Date

/*
 * The figures the perfect-week screens show. A day is perfect when its eaten calories are within
 * the day's band (DailyRecord.isCaloriesCompleted: 90 % to 110 % of the target), as the streak
 * banner counts it (streak.StreakCalculator).
 */

/** The averages of the days' lower (90 %) and upper (110 %) calorie targets; NaN for no days. */
data class TargetCaloriesAverages(
    val lowerTargetAverage: Double,
    val upperTargetAverage: Double
)

/**
 * The average lower and upper ends of the calorie band over [records] (in kcal, as the days store
 * their targets). [user] is the one whose days they are; the band does not depend on it.
 */
fun DailyRecord.Companion.fetchLowerTargetCaloriesAndUpperTargetCaloriesAverage(
    records: List<DailyRecord>,
    user: User
): TargetCaloriesAverages = TargetCaloriesAverages(
    records.map { it.mealProgress.targetCalories * LOWER_BAND }.average(),
    records.map { it.mealProgress.targetCalories * UPPER_BAND }.average()
)

/**
 * Whether some of [records] is a "yellow" day: something was eaten (its calories are above zero)
 * but the day ended outside its calorie band.
 */
fun DailyRecord.Companion.isDailyRecordAtLestOneYellowDay(records: List<DailyRecord>): Boolean =
    records.any { it.mealProgress.progressCalories > 0.0 && !it.isCaloriesCompleted }

/**
 * Whether the day comes after the day the signed-in account was created (by start of day, as the
 * perfect-week screen filters its days); true when no account is signed in.
 */
fun DailyRecord.isGreaterThanUserCreationDate(): Boolean {
    val created = FirebaseAuth.getInstance().currentUser?.metadata?.creationTimestamp ?: return true
    return startOfDay(realRegistrationDate) > startOfDay(Date(created))
}

/**
 * The perfect days in a row among [records], counted back from today (from yesterday while today
 * is not perfect yet); a day missing from the list ends the streak.
 */
fun User.getCurrentPerfectStreak(records: List<DailyRecord>): Int {
    val byDay = records.associateBy { startOfDay(it.realRegistrationDate).time }
    val calendar = Calendar.getInstance()
    calendar.time = startOfDay(Date())
    if (byDay[calendar.timeInMillis]?.isCaloriesCompleted != true) calendar.add(Calendar.DAY_OF_MONTH, -1)
    var streak = 0
    while (byDay[calendar.timeInMillis]?.isCaloriesCompleted == true) {
        streak++
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    return streak
}

private const val LOWER_BAND = 0.9
private const val UPPER_BAND = 1.1
