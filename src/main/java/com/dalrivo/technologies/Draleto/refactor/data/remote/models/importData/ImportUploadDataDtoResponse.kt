/*
 * Describes one uploaded record: its id, user id, image list, weight in kilograms, source and
 * registration time as a string.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportUploadDataDtoResponse(
    val id: String,
    val userId: String,
    val images: List<String>,
    val weightKg: Float,
    val source: String,
    val registerAt: String
)
