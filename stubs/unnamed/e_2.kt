// The string concatenations the Kotlin compiler builds, under the name the minifier left (unnamed.e_2):
// k(a, b, c) is a + b + c, n(a, b, c, d, e) a StringBuilder holding a + b + c + d + e (the caller
// appends more and calls toString()).
package unnamed

object e_2 {
    /** a + b + c */
    @JvmStatic
    fun k(a: String?, b: String?, c: String?): String = a + b + c

    /** StringBuilder(a).append(b).append(c).append(d).append(e) */
    @JvmStatic
    fun n(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
