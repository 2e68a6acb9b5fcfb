// Guava's FutureCallback under the name the minifier left (I.c_2): onSuccess and onFailure of a future.
package I

/** com.google.common.util.concurrent.FutureCallback */
typealias c_2<V> = com.google.common.util.concurrent.FutureCallback<V>
