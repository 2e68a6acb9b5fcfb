package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.TeamModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team

/** The user's stored team (TeamModel row) with its stored members (MemberModel rows). */
data class TeamWithRelations(
    val team: TeamModel,
    val members: List<MemberModel> = emptyList(),
) {
    /** The team as the team screens hold it. */
    fun toTeam(): Team = Team(
        id = team.id,
        name = team.name,
        pictureURL = team.pictureURL,
        membersCount = team.membersCount,
        members = members.mapTo(ArrayList()) { Member(it.id, it.name, it.country, it.pictureURL, it.isAdmin) },
    )
}
