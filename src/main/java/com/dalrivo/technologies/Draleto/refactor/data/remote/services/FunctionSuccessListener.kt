package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to the Tasks OnSuccessListener interface.
 */
internal class FunctionSuccessListener<TResult>(private val function: Function1<TResult, Unit>) :
    OnSuccessListener<TResult> {

    override fun onSuccess(result: TResult) {
        function(result) // Forward the result to the wrapped function
    }
}
