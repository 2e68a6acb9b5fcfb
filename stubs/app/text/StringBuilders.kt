// Kotlin's StringBuilder append chain as the minifier left it (app.text.StringBuilders): appends a
// number and a suffix, then builds the string.
package app.text

object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
