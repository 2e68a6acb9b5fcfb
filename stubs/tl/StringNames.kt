// Stand-in for two kotlin.text.StringsKt functions as the minifier left them (tl.m1, tl.k1), for the
// Kotlin files that call them as extensions: m1 is trim, k1 is substringBefore (the whole text when
// the delimiter is missing).
package tl

/** kotlin.text.trim */
fun String.m1(): String = trim()

/** kotlin.text.substringBefore(delimiter) */
fun String.k1(delimiter: String): String = substringBefore(delimiter)
