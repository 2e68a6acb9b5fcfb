package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams

/** Row of the MemberModel table: one member of the user's team, as Member holds it. */
data class MemberModel(
    val id: String,
    val name: String,
    val country: String,
    val pictureURL: String?,
    val isAdmin: Boolean
)
