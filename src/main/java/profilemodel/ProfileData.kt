package profilemodel

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Calendar
import java.util.Date

/**
 * What the profile screen shows about [user]: the days with a record ([loggedDays]), the current
 * run of consecutive logged days up to today or yesterday ([streak]) and the longest run
 * ([maxStreak]), and the recipes the user created ([recipes]). [isOwnProfile] is false for another
 * member's profile (no photo change, no edit).
 */
data class ProfileData(
    val user: User,
    val loggedDays: Int,
    val streak: Int,
    val recipes: Int,
    val maxStreak: Int,
    val isOwnProfile: Boolean,
) {
    companion object {
        /** The profile of [user] from its daily records (each day counts once). */
        fun fromRecords(user: User, records: List<DailyRecord>, recipes: Int, isOwnProfile: Boolean): ProfileData {
            val days = records.map { dayNumber(it.registrationDate) }.toSortedSet()
            var maxStreak = 0
            var run = 0
            var previous: Long? = null
            for (day in days) {
                run = if (previous != null && day == previous + 1) run + 1 else 1
                if (run > maxStreak) maxStreak = run
                previous = day
            }
            val today = dayNumber(Date())
            // The current streak ends today, or yesterday while today has no record yet.
            var streak = 0
            var day = if (today in days) today else today - 1
            while (day in days) {
                streak++
                day--
            }
            return ProfileData(user, days.size, streak, recipes, maxStreak, isOwnProfile)
        }

        /** Days since the epoch in the device's time zone, so consecutive calendar days differ by one. */
        private fun dayNumber(date: Date): Long {
            val calendar = Calendar.getInstance().apply { time = date }
            val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
            return Math.floorDiv(date.time + offset, 24L * 60 * 60 * 1000)
        }
    }
}
