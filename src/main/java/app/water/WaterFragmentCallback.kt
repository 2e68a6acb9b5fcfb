/*
 * Supplies a value or a side effect for the water reminder screen by action number: the volume
 * unit label for the current imperial or metric setting, reopening the end time picker, or
 * interval labels for the dropdown.
 */
package app.water

public class WaterFragmentCallback(public val fragment: WaterReminderFragment, public val action: Int) : () -> Any {
    public override fun invoke(): Any {
        when (action) {
            0 -> {
                return if (fragment.isImperialVolumeMass()) fragment.getString(2132018731) else fragment.getString(2132019665)
            }
            1 -> {
                // Actions 1 and 2 behave the same way and return Unit.
                fragment.endTimePicker?.show()
                return Unit
            }
            2 -> {
                fragment.endTimePicker?.show()
                return Unit
            }
            else -> {
                val hours = ArrayList<String>()
                // The range 1 until 25 yields 1 through 24, so the list holds 24 labels such as "1
                // " plus the singular string and "2 " plus the plural string.
                for (hour in 1 until 25) {
                    // Singular label for one hour, plural label otherwise
                    if (hour == 1) {
                        hours.add(hour.toString() + " " + fragment.getString(2132019059))
                    } else {
                        hours.add(hour.toString() + " " + fragment.getString(2132019060))
                    }
                }
                return hours
            }
        }
    }

}
