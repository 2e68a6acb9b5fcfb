/*
 * Uploads an import file in three dependent steps and returns the upload's object id with the
 * service's validation result. A session from createImportSession supplies the upload url and
 * object id, the file is sent to that url, and the service then validates that object under the
 * given file name. Each step runs only after the previous one succeeds, and the first failure ends
 * the chain as its Response.
 */
package app.importdata

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidationDtoResponse
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidateUploadDtoRequest
import app.sync.HealthRepository
import upload.ImportUploadClient
import java.io.File

class ImportFileUploader(
    private val apiService: HealthRepository,
    private val uploader: ImportUploadClient,
) {
    suspend fun uploadImportFile(
        file: File,
        fileName: String,
    ): Response<*> =
        try {
            // A non-success result from session creation becomes the whole result unchanged.
            when (val s3 = apiService.createImportSession()) {
                is Response.Success -> {
                    val data = s3.data
                    if (data == null) {
                        Response.Error(Failure.ImportCreateSessionEmptyData)
                    } else {
                        val url = data.url

                        // The upload's result is only checked for success; any other outcome is
                        // replaced by ImportUploadImportFileError, so the upload's own failure is
                        // not passed on.
                        when ((uploader.service as HealthRepository).uploadFile(file, url)) {
                            is Response.Success -> {
                                // The validation request names the source by the file name passed
                                // in and the object by the session's object id; a non-success
                                // result is returned as it is.
                                when (val validate =
                                    apiService.validateUpload(
                                        ImportValidateUploadDtoRequest(
                                            source = fileName,
                                            objectId = data.objectId,
                                        ),
                                    )
                                ) {
                                    is Response.Success -> {
                                        val result = validate.data
                                        if (result == null) {
                                            Response.Error(Failure.ImportValidateImportFileError)
                                        } else {
                                            Response.Success(data.objectId to result)
                                        }
                                    }

                                    else -> validate
                                }
                            }

                            else -> Response.Error(Failure.ImportUploadImportFileError)
                        }
                    }
                }

                else -> s3
            }
        } catch (e: Exception) {
            // Exceptions from any step, including the cast of the uploader's service, end here as
            // Response.Error.
            Response.Error(e)
        }

    /**
     * Uploads [file] as an export of [appName] and answers the upload's object id with what the
     * import service read in it (its days, the days that already hold data, its fields).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun read(file: File, appName: String): Response<Pair<String, ImportValidationDtoResponse>> =
        uploadImportFile(file, appName) as Response<Pair<String, ImportValidationDtoResponse>>
}
