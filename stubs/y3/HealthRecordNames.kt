// Names the minifier left for Health Connect's record types (androidx.health.connect.client.records),
// for the permission sets of app.analytics.flags.ClassNameSets: each is the real record class. The
// code shows only the groups (planner, fitness, tracking) and that a_2 and D0_2 are sorted by their
// time; which record stands behind each name is read from what the app syncs (weights and body fat
// imports, the meal plan, exercise sessions, water) and is to be checked against the screens that ask.
package y3

import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord

/** Exercise sessions (the fitness set). */
typealias F0_2 = ExerciseSessionRecord

/** Steps (the tracking set). */
typealias f_2 = StepsRecord

/** The meal plan's nutrition (the planner set). */
typealias P_2 = NutritionRecord

/** Weights (the planner set; sorted by time). */
typealias D0_2 = WeightRecord

/** Body fat (read with the planner set; sorted by time). */
typealias a_2 = BodyFatRecord

/** Water. */
typealias W_2 = HydrationRecord

/** Calories burned by exercise (written only). */
typealias h0_2 = ActiveCaloriesBurnedRecord

/** Sleep (read only). */
typealias C0_2 = SleepSessionRecord

/** Height (read only). */
typealias x0_2 = HeightRecord
