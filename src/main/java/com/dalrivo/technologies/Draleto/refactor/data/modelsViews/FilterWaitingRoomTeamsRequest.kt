package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * The waiting room's filter: the objectives (goal ids: 0 lose weight, 1 gain weight) the teams'
 * current challenge should have (any when empty), whether the search also matches the user's
 * interests, whether to keep only teams with free places, the words a team's name must not
 * contain, the user who searches and the user's token.
 */
data class FilterWaitingRoomTeamsRequest(
    val objectives: List<String>,
    val matchInterests: Boolean,
    val onlyWithFreePlaces: Boolean,
    val forbiddenKeywords: List<String>,
    val user: User,
    val token: String,
)
