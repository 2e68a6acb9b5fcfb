package logtags

/** Log tags that carry a number, so the lines of one day or item can be filtered apart. */
object LogTags {
    /** [prefix] followed by [number], e.g. "LOG_DATE_12". */
    @JvmStatic
    fun tagFor(number: Int, prefix: String): String = "${prefix}_$number"
}
