package Q7

import com.dalrivo.technologies.Draleto.R

/**
 * The colour resource of a day's dot in the week strip (AppHelpers.DayProgressItem), by the day's
 * progress as the strip numbers it: 0 calories completed, 1 some calories logged, 3 nothing logged
 * (or a day before the registration). The colours are the app's green, orange and grey.
 */
object DayDotColors {
    @JvmStatic
    fun j(status: Int): Int = when (status) {
        0 -> R.color.green_main
        1 -> R.color.orange_main
        else -> R.color.progress_grey
    }
}
