// Readable name the decompiled code gives to the string concatenation the compiler makes (package
// strutil).
package strutil

object StringConcat {
    /** a + b + c */
    @JvmStatic
    fun concat3(a: String?, b: String?, c: String?): String = a + b + c
}
