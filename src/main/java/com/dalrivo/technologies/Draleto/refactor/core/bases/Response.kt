/*
 * Result wrapper: Success carries a payload, while Error carries the Throwable and a message that
 * defaults to empty. Because Error extends Response<Nothing>, it fits any Response<T>.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

sealed class Response<out T> {

    data class Success<out T>(
        val data: T
    ) : Response<T>()

    data class Error(
        val failure: Throwable,
        val errorMessage: String = ""
    ) : Response<Nothing>()

}
