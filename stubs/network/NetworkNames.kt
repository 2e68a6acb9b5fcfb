// Volley's error and response listeners and VolleyError (Volley is not on the class path; Rive's CDN
// asset loader uses them) under the names the minifier left (package network).
package network

open class RequestError : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}

interface ErrorCallback {
    fun onFailure(error: RequestError?)
}

/** Marks a receiver of successful responses (Volley's Response.Listener); its one callback is declared by the implementations. */
interface ResponseCallback
