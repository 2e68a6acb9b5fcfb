// Stands in for kotlinx-serialization-json's JsonException (package Il, the name the minifier left),
// which the registry does not serve: the failure of building or decoding a JSON element.
package Il

import kotlinx.serialization.SerializationException

open class h_2(message: String?) : SerializationException(message)
