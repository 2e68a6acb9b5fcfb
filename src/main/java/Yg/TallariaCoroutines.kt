package Yg

import app.tallaria.TallariaViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import session.SenkuVoiceLog

/*
 * Coroutine blocks the log-items sheet launches in the Tallaria view model's scope, under the names
 * the minifier left: each is the compiled form of a suspend lambda (Function2 of CoroutineScope and
 * Continuation); completion is its constructor argument (null where the sheet builds them).
 */

/** Throws away the Tallaria input under way (TallariaViewModel.discardInput). */
class Z_2(
    private val viewModel: TallariaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { viewModel.discardInput() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

/** Records what happened to a voice log (TallariaViewModel.saveVoiceLog). */
class a0_2(
    private val viewModel: TallariaViewModel,
    private val log: SenkuVoiceLog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { viewModel.saveVoiceLog(log) }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
