/*
 * Resumes a suspended weight photo upload with a generic Firebase error when the upload task
 * fails. The exception's details are not passed on, so every cause of failure reaches the caller
 * as the same error.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.android.gms.tasks.OnFailureListener
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class WeightPhotoUploadFailureListener(
    private val cont: Continuation<Response<String>>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        cont.resume(Response.Error(Failure.FirebaseError())) // Resume the coroutine with an error
    }
}
