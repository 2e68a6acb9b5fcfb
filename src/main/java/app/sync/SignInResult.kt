package app.sync

import android.app.Activity
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import signin.SignInHelper
import kotlin.coroutines.resume

/**
 * Signs the Google account of the finished [task] in to Firebase ([SignInHelper.authRepository])
 * and resumes [continuation] with the answer; an account without an id token is DataNotFound.
 */
suspend fun handleSignInResult(
    task: Task<Any?>,
    helper: SignInHelper,
    activity: Activity,
    continuation: CancellableContinuation<Response<Any?>>
) {
    val idToken = (task.result as? GoogleSignInAccount)?.idToken
    val response: Response<Any?> =
        if (idToken == null) Response.Error(Failure.DataNotFound()) else helper.authRepository.signInWithGoogle(idToken)
    if (continuation.isActive) continuation.resume(response)
}
