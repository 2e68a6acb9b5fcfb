package formatting

import java.text.NumberFormat
import java.util.Locale

/** Number formatting for the plan's summary texts. */
object AppUtils {
    /** value with the locale's thousands separator, for example 1850 -> "1,850" in English. */
    @JvmStatic
    fun formatInteger(value: Int): String = NumberFormat.getIntegerInstance(Locale.getDefault()).format(value)
}

/** The number with the locale's thousands separator ([AppUtils.formatInteger]): 1850 -> "1,850". */
fun Int.formatInteger(): String = AppUtils.formatInteger(this)
