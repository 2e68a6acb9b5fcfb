package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable

/**
 * An interest a user or a team picks (a kind of food, an activity, a goal): its id, its name, its
 * place in the list, its category and how many picked it; [state] is whether it is selected on the
 * screen that shows it.
 */
data class Interest(
    val id: String,
    val name: String,
    val orderNumber: Int = 0,
    val category: Int = 0,
    val usersCount: Int = 0,
    var state: Boolean = false,
) : Serializable
