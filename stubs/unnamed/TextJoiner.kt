// Readable name the decompiled list adapters give to an outlined string concatenation of five
// parts (package unnamed), e.g. a fast's "08:00" + " " + "to" + " " + "16:00".
package unnamed

object TextJoiner {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
}
