package app.textunit

/** Text sizes as the chart text styles build them: packed TextUnit values. */
object TextUnitUtils {

    /** value.sp, packed (TextUnit's value as a Long). */
    @JvmStatic
    fun intToSp(value: Int): Long = units.AppUtilsKt.intToSp(value)
}
