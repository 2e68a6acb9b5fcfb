package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * How the services answer a failed call: the exception is logged under the service tag and comes
 * back as Response.Error with its message.
 */
fun mapExceptionToResponseError(source: Exception, e: Exception): Response<Nothing> {
    Log.e(TAG, source.javaClass.simpleName + ": " + (e.message ?: ""), e)
    return Response.Error(e, e.message ?: "")
}

/** The Response.Error of a failed call (see mapExceptionToResponseError). */
fun Exception.eLog(e: Exception): Response<Nothing> = mapExceptionToResponseError(this, e)

/** The Response.Error of a failed call (see mapExceptionToResponseError). */
fun Exception.toFailureResponse(e: Exception): Response<Nothing> = mapExceptionToResponseError(this, e)

private const val TAG = "DraletoServices"

/** The Response.Error of a failed call (see mapExceptionToResponseError). */
fun Exception.Errormanager(e: Exception): Response<Nothing> = mapExceptionToResponseError(this, e)
