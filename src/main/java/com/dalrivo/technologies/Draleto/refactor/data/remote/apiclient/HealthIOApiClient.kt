/*
 * Declares the POST endpoints for importing weight data for a user: opening an import session,
 * validating an upload and its conflicting dates, and uploading entries. Each call is keyed by the
 * userID path segment and the Authorization header. Each returns a Response, so the caller must
 * check for non-2xx statuses.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportCreateSessionDtoResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidateConflictDatesDTORequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidateUploadDtoRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidationDtoResponse
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2

interface HealthIOApiClient {

    /**
     * userId is a String, so Retrofit URL-encodes it into the path segment; slashes or spaces in
     * it are escaped rather than becoming extra segments.
     */
    @o_2("/api/v1/users/{userID}/import/sessions")
    suspend fun createImportSession(
        @i_2("Authorization") token: String,
        @s_2("userID") userId: String,
    ): Q_2<ImportCreateSessionDtoResponse>

    @o_2("/api/v1/users/{userID}/import/file")
    suspend fun uploadWeightEntries(
        @i_2("Authorization") token: String,
        @s_2("userID") userId: String,
        @a_2  request: ImportUploadDataDtoRequest,
    ): Q_2<List<ImportUploadDataDtoResponse>>

    /**
     * Returns the raw list of strings that the server sends back, and this interface gives them no
     * further type.
     */
    @o_2("/api/v1/users/{userID}/import/file/validate/conflict-dates")
    suspend fun validateConflictDates(
        @i_2("Authorization") token: String,
        @s_2("userID") userId: String,
        @a_2 request: ImportValidateConflictDatesDTORequest
    ): Q_2<List<String>>

    @o_2("/api/v1/users/{userID}/import/file/validate")
    suspend fun validateImportSession(
        @i_2("Authorization") token: String,
        @s_2("userID") userId: String,
        @a_2 request: ImportValidateUploadDtoRequest
    ): Q_2<ImportValidationDtoResponse>

}
