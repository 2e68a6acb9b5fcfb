/*
 * Holds the url and object id returned when an import session is created.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportCreateSessionDtoResponse(
    val url: String,
    val objectId: String
)
