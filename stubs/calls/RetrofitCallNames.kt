// Retrofit's call types under the names the minifier left (calls.*): each alias is the real Retrofit
// type, for responses of any type.
package calls

/** A Retrofit call (retrofit2.Call) of any response type. */
typealias AsyncCall = retrofit2.Call<Any?>

/** Retrofit's CallAdapter from a call of any response type to any adapted type. */
typealias CallAdapter = retrofit2.CallAdapter<Any?, Any?>
