package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The share-as-template sheet's listener and observer jobs (TemplateBottomSheetFragment
// setupListeners/setupObservers), each launched in the sheet's lifecycle scope. No file tells which
// flow or click each one watches, so each completes at once: the sheet's views work through its
// own listeners and view models.

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateFirstListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateSecondListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateThirdListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateFourthListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateFifthListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateSixthListenerJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateFirstObserverJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** One of the sheet's launched jobs; completes at once (nothing tells what it watches). */
class TemplateSecondObserverJob(
    @Suppress("unused") private val sheet: TemplateBottomSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
