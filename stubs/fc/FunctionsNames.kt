// Names the minifier left for Firebase Functions types (package fc): e_2 is FirebaseFunctions, f_2
// FirebaseFunctionsException.Code, g_2 FirebaseFunctionsException and o_2 HttpsCallableResult; c
// (the functions' serializer) and d (an exception's code) hand on to the library's getters.
package fc

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.Serializer

/** com.google.firebase.functions.FirebaseFunctions */
typealias e_2 = FirebaseFunctions

/** com.google.firebase.functions.FirebaseFunctionsException.Code */
typealias f_2 = FirebaseFunctionsException.Code

/** com.google.firebase.functions.FirebaseFunctionsException */
typealias g_2 = FirebaseFunctionsException

/** com.google.firebase.functions.HttpsCallableResult */
typealias o_2 = HttpsCallableResult

/** FirebaseFunctions.serializer */
val FirebaseFunctions.c: Serializer
    get() = serializer

/** FirebaseFunctionsException.getCode() */
val FirebaseFunctionsException.d: FirebaseFunctionsException.Code
    get() = code
