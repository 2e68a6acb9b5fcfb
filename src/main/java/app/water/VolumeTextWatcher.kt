/*
 * Passes a volume, a container count and a container type to setContainerValues of a
 * WaterReminderFragment after edits in one of its fields. Both paths act only while
 * updatingFromCode is true. The volume path keeps a unit suffix after the typed number.
 */
package app.water

import android.text.Editable
import android.text.TextWatcher
import units.UnitConverter
import com.dalrivo.technologies.Draleto.R

// kind 0 watches the container count field, any other value the container volume field.
class VolumeTextWatcher(
    val fragment: WaterReminderFragment,
    val kind: Int,
) : TextWatcher {
    // Only afterTextChanged reacts to edits.
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    // Volume and type come from the stored preferences, falling back to 0.0 and 0
                    // when they are null, and an empty count field counts as 0 containers.
                    if (updatingFromCode) {
                        setContainerValues(
                            waterPreferences?.selectedContainerVolumeMl ?: 0.0,
                            if (dataBinder!!.headerView.text.isNotEmpty()) dataBinder!!.headerView.text.toString().toInt() else 0,
                            waterPreferences?.selectedContainerType ?: 0,
                        )
                    }
                }
            }
            else -> {
                with(fragment) {
                    // The suffix is a space plus the ounces or milliliters string, whichever
                    // isImperialVolumeMass selects.
                    val suffix =
                        " ${getString(if (isImperialVolumeMass()) R.string.ounces else R.string.milliliters)}"
                    // An empty field is skipped, which also ends the re-entry caused by
                    // setText("") below.
                    if (updatingFromCode && dataBinder!!.iconView.text!!.isNotEmpty()) {
                        // The first typed digit gets the unit appended, later edits strip it before parsing.
                        if (dataBinder!!.iconView.text!!.length == 1) {
                            // setText calls this watcher again, and the longer text then takes the
                            // else path and parses the digit. Selection 1 places the cursor ahead
                            // of the suffix.
                            dataBinder!!.iconView.setText("${dataBinder!!.iconView.text}$suffix")
                            dataBinder!!.iconView.setSelection(1)
                        } else {
                            // Example: "25" plus the suffix loses its last suffix.length
                            // characters, leaving "25", which becomes 25.0 ml or is converted from
                            // 25 ounces.
                            dataBinder!!.iconView.text!!.subSequence(
                                0,
                                dataBinder!!.iconView.text!!.length - suffix.length
                            ).toString().let { newValue ->
                                val containerVolume =
                                    if (newValue.isEmpty()) {
                                        // Only the suffix remained, so the field is cleared and a
                                        // volume of 0.0 is sent.
                                        dataBinder!!.iconView.setText("")
                                        0.0
                                    } else if (isImperialVolumeMass()) {
                                        // Imperial input (ounces) goes through UnitConverter.fluidOuncesToMl;
                                        // metric input is used as typed.
                                        UnitConverter.fluidOuncesToMl(newValue.toDouble())
                                    } else {
                                        newValue.toDouble()
                                    }
                                // The count comes from preferences, not from the count field, and
                                // waterPreferences must be non-null here.
                                val waterCount = waterPreferences!!.selectedNumberOfContainers
                                setContainerValues(
                                    containerVolume,
                                    waterCount,
                                    waterPreferences!!.selectedContainerType,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
