// Readable name the decompiled list adapters give to the string concatenations the Kotlin compiler
// outlined (package app.strings): a count badge and an English fasting-day label.
package app.strings

object TextConcat {
    /** prefix then count: concatCount(3, "+") gives "+3", the overflow badge of a team row. */
    @JvmStatic
    fun concatCount(count: Long, prefix: String): String = prefix + count

    /** dayName, separator, day of month, month part: (5, "Monday", " ", ", January") gives "Monday 5, January". */
    @JvmStatic
    fun concatDay(day: Int, dayName: String, separator: String, month: String): String = dayName + separator + day + month
}
