package app.auth

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The Google sign-in's step launched once the user is stored (GoogleSignInManager): the user's
 * properties, the backup request and the user's document stored again (UserBackupJob).
 */
class PostSignInUserTask(
    private val owner: GoogleSignInManager,
    private val user: User,
    private val newUser: User,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { UserBackupJob(owner, user, newUser).run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
