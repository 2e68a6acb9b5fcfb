/*
 * Resumes a suspended weight photo upload with the string form of the task's Uri result. An
 * unsuccessful task does not resume the coroutine here at all.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class WeightPhotoUploadCompleteListener(
    private val cont: Continuation<Response<String>>
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // The cast assumes the result is a Uri; any other type throws ClassCastException.
            cont.resume(Response.Success((task.result as Uri).toString()))
        }
    }
}
