package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Reports a failed service request of a screen: which screen ([owner]) and which of its requests
 * ([requestId]) failed, with the cause, in the log. The screen goes on without the result.
 */
class ServiceFailureListener(private val owner: Any, private val requestId: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        Log.e("ServiceFailure", "request $requestId of ${owner.javaClass.simpleName} failed", e)
    }
}
