/*
 * Resumes a cancellable coroutine that is fetching a user with the completed task's result, or
 * with the thrown exception when reading that result fails. In the error case it first tags
 * Crashlytics with the calling method and the login type.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FetchUserCompleteListener(
    private val cont: CancellableContinuation<Response<Any?>>,
    private val fromMethod: String,
    private val loginType: String
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        try {
            // Skips resuming when the continuation was already cancelled or resumed, which would
            // otherwise throw.
            if (cont.isActive) {
                // Reading task.result throws when the task failed, which sends control to the
                // catch block instead of reporting success.
                cont.resume(Response.Success(task.result))
                cont.cancel(null)
            }
        } catch (e: Exception) {
            Log.e("fetchUserByUserIDErr", task.toString())
            if (cont.isActive) {
                FirebaseCrashlytics.getInstance().setCustomKey("fetchUserByUserIDCrash", fromMethod)
                FirebaseCrashlytics.getInstance().setCustomKey("loginType", loginType)
                cont.resume(Response.Error(e))
                cont.cancel(null)
            }
        }
    }
}
