/*
 * Uploads a scanned nutrition label image through the meal services; an error yields an empty
 * string, while a success prints the returned URL, stores it in the shared holder and returns it.
 */
package app.sync

import kotlin.NoWhenBranchMatchedException as UnexpectedResponseException
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.jvm.internal.Ref

class LabelImageUploader(
    val owner: MealRepository,
    val imageBytes: ByteArray,
    val label: String,
    val resultHolder: Ref.ObjectRef<String>) {
    suspend operator fun invoke() : String {
        val result: Response<String> = owner.mealsServices.uploadScannedFoodNutritionalLabel(imageBytes, label)
        // Any other Response subtype throws NoWhenBranchMatchedException, imported under another
        // name.
        return when(result){
            is Response.Error -> ""
            is Response.Success -> result.data.apply {
                println("package_url -> ${this}")
                resultHolder.element = this
            }
            else -> throw UnexpectedResponseException()
        }
    }
}
