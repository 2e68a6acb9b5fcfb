package com.dalrivo.technologies.Draleto.refactor.data.local.models

/**
 * The remote "dumb keywords" document: search words that name no real food (foods) or no real
 * activity (activities). ParameterUpdater stores each list as JSON under REMOTE_DUMB_FOODS and
 * REMOTE_DUMB_ACTIVITIES.
 */
data class DumbKeywordResponse(
    val foods: List<String> = emptyList(),
    val activities: List<String> = emptyList(),
)
