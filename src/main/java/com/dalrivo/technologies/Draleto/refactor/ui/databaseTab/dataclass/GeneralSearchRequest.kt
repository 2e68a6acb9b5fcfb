package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * A search of the food database (foods and recipes) as the database tab sends it. [user] is read
 * by the services (premium flag) but is not part of the request body.
 */
data class GeneralSearchRequest(
    val search: String,
    val country: String,
    val language: String,
    val databaseLanguage: String,
    val search_verified: Boolean,
    val searchInOwnDatabase: Boolean,
    val size: Int,
    @Transient val user: User
)
