// Readable name the decompiled list adapters give to an outlined string concatenation of five
// parts (package app.shared), e.g. "(" + "raw" + " " + "cooked" + ")".
package app.shared

object TextParts {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
}
