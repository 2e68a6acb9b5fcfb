package app.sync

import java.text.SimpleDateFormat
import java.util.Locale

import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.HealthIOApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportCreateSessionDtoResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidateUploadDtoRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportValidationDtoResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The import of weights from a file (a health app's export): a session on the import host
 * ([api]), the file put to the session's upload address, then validated and turned into weight
 * entries. The constructor takes what AppComponent.provideHealthRepository builds, in that order.
 */
class HealthRepository(
    private val api: HealthIOApiClient,
    private val userServices: UserServices,
    private val preferences: AppPreferences,
    private val authSession: TypedWrapper,
    private val eventLogger: DraletoEventLogger
) {

    private val httpClient by lazy { OkHttpClient() }

    private val userId: String
        get() = FirebaseAuth.getInstance().currentUser?.uid ?: authSession.getUser()?.id ?: ""

    private suspend fun bearer(): String {
        val user = FirebaseAuth.getInstance().currentUser ?: throw Failure.DataNotFound()
        return "Bearer " + (user.getIdToken(false).await().token ?: throw Failure.DataNotFound())
    }

    /** Opens an import session: the address to put the file to and the id of the upload. */
    suspend fun createImportSession(): Response<ImportCreateSessionDtoResponse?> = call {
        api.createImportSession(bearer(), userId)
    }

    /** Puts the file to the session's upload address. */
    suspend fun uploadFile(file: File, url: String): Response<Boolean> = try {
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(url)
                .put(file.asRequestBody("text/csv".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { reply ->
                if (reply.isSuccessful) Response.Success(true)
                else Response.Error(IllegalStateException("upload ${reply.code}"), reply.message)
            }
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Asks the host to check the uploaded file (columns, dates, values). */
    suspend fun validateUpload(request: ImportValidateUploadDtoRequest): Response<ImportValidationDtoResponse?> = call {
        api.validateImportSession(bearer(), userId, request)
    }

    /** Turns the validated file into weight entries of the user. */
    suspend fun uploadImportData(request: ImportUploadDataDtoRequest): Response<List<ImportUploadDataDtoResponse>?> = call {
        api.uploadWeightEntries(bearer(), userId, request)
    }

    /**
     * Backs the stored user's weights up to the import host: a CSV of them (date, kilograms) put
     * to a new import session's address. Answers the session's upload id.
     */
    suspend fun uploadBackup(): Response<String> {
        val user = authSession.getUserWithRelations()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        val session = when (val response = createImportSession()) {
            is Response.Success -> response.data ?: return Response.Error(Failure.DataNotFound())
            is Response.Error -> return response
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val file = withContext(Dispatchers.IO) {
            File.createTempFile("weights", ".csv").apply {
                writeText("date,weight\n" + user.weightsWithValue.joinToString("") { "${format.format(it.registrationDateUTC)},${it.value}\n" })
            }
        }
        return try {
            when (val upload = uploadFile(file, session.url)) {
                is Response.Success -> Response.Success(session.objectId)
                is Response.Error -> upload
            }
        } finally {
            file.delete()
        }
    }

    private suspend fun <T> call(block: suspend () -> retrofit2.Response<T>): Response<T?> = try {
        val reply = block()
        if (reply.isSuccessful) Response.Success(reply.body())
        else Response.Error(IllegalStateException("import ${reply.code()}"), reply.message())
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
