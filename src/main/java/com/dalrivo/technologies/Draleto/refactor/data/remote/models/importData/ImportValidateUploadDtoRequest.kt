/*
 * Identifies the upload to validate by its source and object id.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

data class ImportValidateUploadDtoRequest(
    val source: String,
    val objectId: String
)
