package progress

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a widget card is dropped (app.actions2.ActionLambda kind 22): the cards' order is saved in the profile. */
class BodyMeasuresIoBlock(
    private val viewModel: BodyMeasuresViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveWidgetsOrder()
}
