package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams

/**
 * Row of the InterestModel table: one interest a team can be about. orderNumber sorts them for
 * display; status and score are the codes the teams screens filter and rank by. uid is the key
 * (an insert with a stored uid replaces the row).
 */
data class InterestModel(
    val uid: String,
    val name: String,
    val orderNumber: Int,
    val status: Int,
    val score: Int
)
