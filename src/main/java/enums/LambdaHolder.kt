package enums

import androidx.annotation.StringRes
import com.dalrivo.technologies.Draleto.R

/**
 * The team sizes the team form offers (the group goal: up to 5, 10, 20, 30 or 50 members), in the
 * order of the group_goal_entries labels; [labelResId] holds the size as the form compares it.
 */
enum class LambdaHolder(val maxMembers: Int, @StringRes val labelResId: Int) {
    UP_TO_5(5, R.string.team_max_members_5),
    UP_TO_10(10, R.string.team_max_members_10),
    UP_TO_20(20, R.string.team_max_members_20),
    UP_TO_30(30, R.string.team_max_members_30),
    UP_TO_50(50, R.string.team_max_members_50),
}
