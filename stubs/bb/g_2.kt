// Guava's Charsets under the name the minifier left (bb.g_2), with the one constant the code reads:
// c is UTF_8.
package bb

import java.nio.charset.Charset

object g_2 {
    /** Charsets.UTF_8 */
    @JvmField
    val c: Charset = com.google.common.base.Charsets.UTF_8
}
