// media3's DataSpec under the name the minifier left (l9.p_2), with the constructor the minified code
// calls (uri, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags), which media3
// keeps to itself: it is built through DataSpec.Builder.
package l9

import android.net.Uri
import androidx.media3.datasource.DataSpec

/** androidx.media3.datasource.DataSpec */
typealias p_2 = DataSpec

fun p_2(
    uri: Uri,
    httpMethod: Int,
    httpBody: ByteArray?,
    httpRequestHeaders: Map<String, String>,
    position: Long,
    length: Long,
    key: String?,
    flags: Int
): DataSpec = DataSpec.Builder()
    .setUri(uri)
    .setHttpMethod(httpMethod)
    .setHttpBody(httpBody)
    .setHttpRequestHeaders(httpRequestHeaders)
    .setPosition(position)
    .setLength(length)
    .setKey(key)
    .setFlags(flags)
    .build()
