package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A team the user belongs to, as stored in the TeamModel table (schema.TableSpecs): the team
 * document's id (Teams/{id}), its name and picture, and how many members it has.
 */
@Keep
data class TeamModel(
    val id: String,
    val name: String,
    val pictureURL: String?,
    val membersCount: Int
) : Serializable
