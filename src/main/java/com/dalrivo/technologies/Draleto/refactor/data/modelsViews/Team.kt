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
