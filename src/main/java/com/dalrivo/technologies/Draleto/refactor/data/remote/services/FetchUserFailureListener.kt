/*
 * Handles a failed user fetch task: it logs the exception, tags Crashlytics with the calling
 * method and login type, and resumes the waiting cancellable coroutine with a Firebase error that
 * carries the exception message.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FetchUserFailureListener(
    private val cont: CancellableContinuation<Response<Any?>>,
    private val fromMethod: String,
    private val loginType: String
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Log.e("fetchUserByUserIDErr", e.toString())
        // Guards against resuming a continuation that was already cancelled or resumed.
        if (cont.isActive) {
            FirebaseCrashlytics.getInstance().setCustomKey("fetchUserByUserIDCrash", fromMethod)
            FirebaseCrashlytics.getInstance().setCustomKey("loginType", loginType)
            // A null message becomes the literal string "null" through toString() rather than
            // failing.
            cont.resume(Response.Error(Failure.FirebaseError(e.message.toString())))
            cont.cancel(null)
        }
    }
}
