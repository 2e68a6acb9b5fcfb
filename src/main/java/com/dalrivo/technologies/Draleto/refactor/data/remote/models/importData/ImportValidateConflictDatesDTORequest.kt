/*
 * Sends date strings and two flags that choose whether weight, body fat or both are checked for
 * conflicts.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportValidateConflictDatesDTORequest(
    val dates: List<String>,
    val validateWeight: Boolean,
    val validateBodyFat: Boolean
)
