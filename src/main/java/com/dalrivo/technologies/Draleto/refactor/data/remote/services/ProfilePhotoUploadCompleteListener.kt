/*
 * Turns an upload task's completion into a Boolean result for a suspended profile photo upload,
 * resuming the coroutine with the task's success flag so that a failed upload yields
 * Success(false) rather than an error.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProfilePhotoUploadCompleteListener(
    private val cont: Continuation<Response<Boolean>>
) : OnCompleteListener<Any?> {

    /**
     * Reports whether the upload task completed successfully: a failed upload resumes with
     * false.
     */
    override fun onComplete(task: Task<Any?>) {
        try {
            cont.resume(Response.Success(task.isSuccessful))
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(Response.Success(true))
            println(e)
        }
    }
}
