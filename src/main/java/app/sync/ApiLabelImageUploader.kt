package app.sync

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * LabelImageUploader's second shape (BitmapSaveCoroutine's async block): the same label picture
 * upload through an ApiHolder, built in compiled form (its continuation slot, always null). Answers
 * the picture's link and keeps it in [resultHolder]; "" when the upload fails.
 */
class ApiLabelImageUploader(
    private val source: ApiHolder,
    private val imageBytes: ByteArray,
    private val fileName: String,
    private val resultHolder: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        when (val result = source.uploadLabelImage(imageBytes, fileName)) {
            is Response.Success -> result.data.also { resultHolder.element = it }
            is Response.Error -> ""
        }
}
