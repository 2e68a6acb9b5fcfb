package foodphoto

import android.content.Context
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import java.util.UUID

/**
 * Reads food photos through the backend: the photo is uploaded to the scanned-images folder of
 * Storage, then its address is handed to the scanFoodPackage or scanNutritionLabel function,
 * whose answer becomes the scan result (with the photo's address as its url); an answer with
 * success false is an error.
 */
class FoodPhotoScanner(private val mealsServices: MealsServices) {

    /** Name, brand and category of the package whose front photo is at [uri]. */
    suspend fun scanPackage(context: Context, uri: Uri, language: String?): Response<ScanFoodFrontPackageWithImage> {
        val url = when (val upload = upload(context, uri)) {
            is Response.Success -> upload.data
            is Response.Error -> return upload
        }
        return when (val answer = mealsServices.scanFoodPackage(request(url, language))) {
            is Response.Success -> unread(answer.data) ?: Response.Success(ScanFoodFrontPackageWithImage.fromMap(answer.data, url))
            is Response.Error -> answer
        }
    }

    /** The nutrition facts on the label whose photo is at [uri]. */
    suspend fun scanLabel(context: Context, uri: Uri, language: String?): Response<ScanFoodNutritionLabelWithImage> {
        val url = when (val upload = upload(context, uri)) {
            is Response.Success -> upload.data
            is Response.Error -> return upload
        }
        return when (val answer = mealsServices.scanFoodLabel(request(url, language))) {
            is Response.Success -> unread(answer.data) ?: Response.Success(
                ScanFoodNutritionLabelWithImage(ScanFoodNutritionLabel.fromMap(answer.data), url)
            )
            is Response.Error -> answer
        }
    }

    /** An answer with success false read nothing on the photo: an error with the answer's message. */
    private fun unread(answer: Map<*, *>): Response.Error? =
        if (answer["success"] == false) (answer["message"] as? String).orEmpty().let { Response.Error(IllegalStateException(it), it) } else null

    private fun request(url: String, language: String?): HashMap<String, Any> {
        val request = hashMapOf<String, Any>("imageUrl" to url)
        language?.let { request["language"] = it }
        return request
    }

    /** Uploads the image at [uri] under a new id and answers its download address. */
    private suspend fun upload(context: Context, uri: Uri): Response<String> {
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            return Response.Error(e, e.message ?: "")
        } ?: return Response.Error(IllegalStateException("No image at $uri"), "No image at $uri")
        return mealsServices.uploadScannedFoodNutritionalLabel(bytes, UUID.randomUUID().toString())
    }
}
