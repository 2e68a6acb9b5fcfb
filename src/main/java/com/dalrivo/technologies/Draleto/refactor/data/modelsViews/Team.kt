package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable

/**
 * A team ("Teams/{id}" on the server): its name, whether anyone may join (public) and how many
 * may, its state (1 waiting for its first challenge to start, 2 running), its picture, its
 * language, its members, its challenges (the last one is the current one) and the food and
 * activity interests it is about.
 */
data class Team(
    var id: String = "",
    var name: String = "",
    var pictureURL: String? = null,
    var isPublic: Boolean = true,
    var maxMembers: Int = 20,
    var statusCode: Int = 1,
    var language: String = "ES",
    var membersCount: Int = 0,
    val members: ArrayList<Member> = ArrayList(),
    val challenges: ArrayList<Challenge> = ArrayList(),
    val interestsFood: ArrayList<Interest> = ArrayList(),
    val interestsActivities: ArrayList<Interest> = ArrayList(),
) : Serializable {

    /** The challenge with the highest number; an empty first challenge while there is none. */
    val currentChallenge: Challenge
        get() = challenges.maxByOrNull { it.id.toIntOrNull() ?: 0 } ?: Challenge("1")

    /**
     * How well the team suits the user it was last ranked for (helpers.fetchRankingTeamForUser): the
     * number of its food and activity interests the user shares. Not part of the team's document.
     */
    @Transient
    var rankPosition: Int = 0

    /** The team's members as the waiting-room rows read them: the same list as [members]. */
    val membersInTeam: ArrayList<Member>
        get() = members

    /** The team's country code (ISO, e.g. "ES"), whose flag the waiting room shows; empty when unknown. */
    var country: String = ""

    fun fetchMemberByID(userId: String): Member? = members.firstOrNull { it.id == userId }

    fun isAdmin(userId: String): Boolean = fetchMemberByID(userId)?.isAdmin == true

    /** The members who still take part (with a name or a country set), admins first. */
    fun fetchActiveMembers(): List<Member> =
        members.filter { it.name.isNotEmpty() || it.country.isNotEmpty() }.sortedByDescending { it.isAdmin }

    /** The fields of the team's document, under the names the server keeps. */
    fun toFields(): HashMap<String, Any?> = hashMapOf(
        "nombreGrupo" to name,
        "estado" to statusCode,
        "maxMembers" to maxMembers,
        "isPublic" to isPublic,
        "language" to language,
        "pictureURL" to pictureURL,
        "interestsFood" to interestsFood.map { it.id },
        "interestsActivities" to interestsActivities.map { it.id },
    )

    companion object {
        /**
         * The rows of the teams dashboard for [team]: its header, its current challenge, the chat
         * entry and its active members.
         */
        fun fetchTeamHomeAdapterList(team: Team): List<TeamHomeRow> =
            listOf(TeamHomeRow.Header, TeamHomeRow.ChallengeRow(team.currentChallenge), TeamHomeRow.Chat) +
                team.fetchActiveMembers().map { TeamHomeRow.MemberRow(it) }

        /** A team from its document's fields (with "id"); members and challenges are read apart. */
        fun fromFields(fields: Map<String, Any?>): Team = Team(
            id = fields["id"]?.toString() ?: "",
            name = fields["nombreGrupo"]?.toString() ?: "",
            pictureURL = fields["pictureURL"]?.toString(),
            isPublic = fields["isPublic"] as? Boolean ?: true,
            maxMembers = (fields["maxMembers"] as? Number)?.toInt() ?: 20,
            statusCode = (fields["estado"] as? Number)?.toInt() ?: 1,
            language = fields["language"]?.toString() ?: "ES",
            membersCount = (fields["membersCount"] as? Number)?.toInt() ?: 0,
        )
    }
}

/** One row of the teams dashboard. */
sealed class TeamHomeRow {
    /** The team's name and how full it is. */
    object Header : TeamHomeRow()

    /** The current challenge: its dates and the days left. */
    class ChallengeRow(val challenge: Challenge) : TeamHomeRow()

    /** The entry to the team chat, with the unread messages. */
    object Chat : TeamHomeRow()

    /** One member of the team. */
    class MemberRow(val member: Member) : TeamHomeRow()
}
