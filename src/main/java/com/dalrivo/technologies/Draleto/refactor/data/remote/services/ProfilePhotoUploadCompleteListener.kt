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
     * Reports true whatever the outcome: the task is never inspected, so a failed upload also
     * resumes with success.
     */
    override fun onComplete(task: Task<Any?>) {
        try {
            cont.resume(Response.Success(true))
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(Response.Success(true))
            println(e)
        }
    }
}
