// Stands in for Kotlin's CharSequence.contains(other, ignoreCase) under the name the decompiler
// gave it (textutils.StringUtils.containsText); it hands on to the standard library.
package textutils

object StringUtils {
    /** Whether [text] contains [other], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
