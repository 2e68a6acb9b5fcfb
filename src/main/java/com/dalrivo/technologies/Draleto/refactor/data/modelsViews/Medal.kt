package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** A cup the user won: category 0 gold, 1 silver, 2 bronze. */
@Keep
data class Medal(
    val uid: String,
    val category: Int,
    val registrationDate: Date
) : Serializable {
    companion object {
        /** The id of [team]'s medal for its current challenge (the team's id and the challenge's). */
        @JvmStatic
        fun fetchMedalID(team: Team): String = "${team.id}_${team.currentChallenge.id}"
    }
}
