// Readable name the decompiled list adapters give to an outlined string concatenation
// (package app.format): a prefix before a number.
package app.format

object NumberText {
    /** prefix then count: concatCount(4, "+") gives "+4". */
    @JvmStatic
    fun concatCount(count: Int, prefix: String): String = prefix + count
}
