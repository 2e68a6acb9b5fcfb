/*
 * Request body for an import upload: source, object id, selected fields, a start and end date as
 * strings, and a weight unit and conflict strategy, both of which may be null.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportUploadDataDtoRequest(
    val source: String,
    val objectId: String,
    val fields: List<String>,
    val startDate: String,
    val endDate: String,
    val weightUnit: String?,
    val conflictStrategy: String?
)
