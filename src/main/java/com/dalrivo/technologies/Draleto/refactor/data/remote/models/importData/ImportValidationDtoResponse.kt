/*
 * Holds three string lists from an import validation: the dates, the conflicting dates and the
 * fields.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportValidationDtoResponse(
    val dates: List<String>,
    val conflictDates: List<String>,
    val fields: List<String>
)
