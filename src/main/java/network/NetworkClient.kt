package network

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableReference

/**
 * The client of the app's Cloud Functions (region us-central1): the services call the callables
 * (generalSearch, uploadBarcode, userSend, ...) through it. It wraps the Firebase Functions
 * instance of that region, so every client of the app shares one.
 */
class NetworkClient(val functions: FirebaseFunctions = FirebaseFunctions.getInstance(REGION)) {

    fun getHttpsCallable(name: String): HttpsCallableReference = functions.getHttpsCallable(name)

    companion object {
        const val REGION = "us-central1"
    }
}
