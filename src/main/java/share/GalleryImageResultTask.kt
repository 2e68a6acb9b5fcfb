package share

import androidx.activity.result.ActivityResult
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the share screen launches once the gallery hands back a picture (CallbackDispatcher
 * kind 19): the picked picture's Uri becomes the shared plan's image, as the screen's photo picker
 * does; a result without a Uri changes nothing. In the compiled form of a suspend lambda, a
 * Function2(CoroutineScope, Continuation), as the decompiled launch call hands it on.
 */
class GalleryImageResultTask(
    private val result: ActivityResult,
    private val params: ComposeParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            val uri = result.data?.data
            if (uri != null) params.shareViewModel?.updateUri(uri)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
