package app.auth

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The Google sign-in's detached step while the premium state is read (GoogleSignInManager): the sync of
 * the signed-in user's data, then a pending family-plan invite joined (PriveRiaSyncJob).
 */
class PredicateWrapper(
    private val owner: GoogleSignInManager,
    private val application: Application,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { PriveRiaSyncJob(owner, application).run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
