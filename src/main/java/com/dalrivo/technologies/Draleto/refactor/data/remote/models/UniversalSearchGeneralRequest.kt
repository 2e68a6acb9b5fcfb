package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A query of the universal search (foods, recipes and blog entries at once): the typed text (null
 * or empty while nothing is typed, then nothing is searched), the user's country, app language,
 * food-database language and the platform the request comes from.
 */
@Keep
data class UniversalSearchGeneralRequest(
    val search: String?,
    val country: String,
    val language: String,
    val databaseLanguage: String,
    val platform: String = "Android"
) : Serializable
