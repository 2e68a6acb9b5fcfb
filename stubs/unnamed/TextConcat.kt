// Readable name the decompiled Compose code gives to the string concatenation the compiler makes
// (package unnamed).
package unnamed

object TextConcat {
    /** a + b + c */
    @JvmStatic
    fun join(a: String?, b: String?, c: String?): String = a + b + c
}
