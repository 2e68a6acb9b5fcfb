/*
 * Bridges a failed Play Services task into the coroutine waiting on a weight photo deletion,
 * resuming it with a generic Firebase error; the exception itself is not passed on.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.android.gms.tasks.OnFailureListener
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeleteWeightPhotoFailureListener(private val cont: Continuation<Response<Boolean>>) :
    OnFailureListener {

    override fun onFailure(e: Exception) {
        cont.resume(Response.Error(Failure.FirebaseError())) // Resume the coroutine with an error
    }
}
