/*
 * Bridges a sign-in Task to a suspended coroutine. On success, the task goes to handleSignInResult
 * on the main thread together with the continuation. On failure, the caller resumes at once.
 */
package app.sync

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import signin.SignInHelper
import kotlin.coroutines.resume

class TaskCompletionHandler(
    private val task: Task<Any?>,
    private val continuation: CancellableContinuation<Response<Any?>>,
    private val helper: SignInHelper,
    private val activity: Activity,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // Checks the task given at construction rather than the parameter. A failure resumes with
        // Success(null), and only while the continuation is still active.
        if (this.task.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                handleSignInResult(this@TaskCompletionHandler.task, helper, activity, continuation)
            }
        } else if (continuation.isActive) {
            continuation.resume(Response.Success(null))
        }
    }
}
