/*
 * Completes a suspended weight photo deletion with Success(true) when called as a plain function;
 * the Void? argument is ignored, so a null value still counts as success.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeleteWeightPhotoSuccessCallback(private val cont: Continuation<Response<Boolean>>) :
    Function1<Void?, Unit> {

    override fun invoke(value: Void?) {
        cont.resume(Response.Success(true)) // Resume the coroutine with success
    }
}
