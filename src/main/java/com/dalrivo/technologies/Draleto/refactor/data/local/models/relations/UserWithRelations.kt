package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MedalModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec

/**
 * The first UserModel row with the rows that belong to it (TypedWrapper.getUserWithRelations
 * loads them in one transaction). The lists hold the rows the UserDao fetch methods put in them;
 * [toUser] keeps those of the types the user carries.
 */
data class UserWithRelations(
    val user: UserModel,
    val preferences: PreferencesWithRelations?,
    val weights: List<Any?>?,
    val bodyMeasures: List<Any?>?,
    val medals: List<Any?>?
) {

    /** The user as the screens see it, with its preferences, weights, body measures and medals. */
    fun toUser(): User = user.toUser(
        weights = weights.orEmpty().mapNotNull { row ->
            when (row) {
                is WeightModel -> row.toWeight()
                is Weight -> row
                else -> null
            }
        },
        preferences = preferences?.toPreferences(),
        bodyMeasures = bodyMeasures.orEmpty().mapNotNull { row ->
            when (row) {
                is BodyMesureModel -> row.toZalreTec()
                is ZalreTec -> row
                else -> null
            }
        },
        medals = medals.orEmpty().mapNotNull { row ->
            when (row) {
                is MedalModel -> row.toMedal()
                is Medal -> row
                else -> null
            }
        }
    )
}
