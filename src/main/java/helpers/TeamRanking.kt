package helpers

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// The ranking of a team for a user, as SharedHelpers.fetchRankings sorts the teams list by it.

/**
 * Ranks the team for [user] and keeps the result on the team: how many of the team's food and
 * activity interests the user also chose (interest ids compared as Int, as the team filters do).
 */
fun Team.fetchRankingTeamForUser(user: User) {
    val food = interestsFood.count { user.interestFood.contains(it.id.toInt()) }
    val activities = interestsActivities.count { user.interestActivities.contains(it.id.toInt()) }
    rankPosition = food + activities
}

/** The rank the last fetchRankingTeamForUser gave the team (0 before any). */
fun Team.getRankPosition(): Int = rankPosition
