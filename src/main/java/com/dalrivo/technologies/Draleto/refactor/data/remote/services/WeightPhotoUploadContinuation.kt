/*
 * Chains a second task after an upload task. A failed task rethrows its exception, so the chained
 * task fails with it; otherwise the chain continues with the Task<Uri> returned by imgRef.c().
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.g_2
import com.google.firebase.storage.p_2
import com.google.firebase.storage.c

internal class WeightPhotoUploadContinuation(private val imgRef: g_2) :
    Continuation<p_2, Task<Uri>> {

    @Throws(Exception::class)
    override fun then(task: Task<p_2>): Task<Uri> {
        if (!task.isSuccessful) {
            // A failed task whose exception is null falls through and still calls imgRef.c().
            task.exception?.let {
                throw it
            }
        }
        return imgRef.c()
    }
}
