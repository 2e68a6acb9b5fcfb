package app.animation2

import kotlinx.coroutines.CoroutineScope

/**
 * The job BarcodeScanFragment.startCamera launches once on the photo tab (after clearing
 * "ARGS_HAVE_TO_SHOW_GEASS_INFO"): it shows the photo-scan info sheet (showGeassInfo). The second
 * argument is the compiled coroutine's completion, always null here.
 */
class ScanInfoJob(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showGeassInfo()
    }
}
