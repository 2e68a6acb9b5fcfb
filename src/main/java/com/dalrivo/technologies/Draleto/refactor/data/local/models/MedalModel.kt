package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal
import java.io.Serializable
import java.util.Date

/**
 * The stored form of Medal: one row of the MedalModel table (uid, the owner's userID, the cup
 * category: 0 gold, 1 silver, 2 bronze, and when it was won).
 */
@Keep
data class MedalModel(
    val uid: String,
    val userID: String,
    val category: Int,
    val registrationDate: Date
) : Serializable {

    fun toMedal(): Medal = Medal(uid, category, registrationDate)
}
