/*
 * Reacts to focus changes on the check-in form's numeric fields, with kind choosing the field: 0
 * chest, 1 arm, 2 fat, 3 weight, 4 neck, 5 hip, 6 waist, and any other value thigh. Gaining focus
 * clears the field so a bare number can be typed, and for every field but weight it shows the
 * premium prompt to non-premium users. Losing focus adds a unit or percent sign for display. Neck,
 * hip and waist also parse the value back into zalreTec and call calculateBodyFat.
 */
package checkin

import android.view.View
import app.locale.FatPercentageType
import app.ui.actions2.ViewUtils
import units.UnitConverter

/**
 * Each instance serves one field, because kind is fixed at construction. The fragment's binding
 * and mUserViewModel must be non-null whenever focus changes, since each branch dereferences them
 * with !!.
 */
class CheckInFocusListener(val fragment: CheckInFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> if (hasFocus) {
                // The prompt does not stop the clear below, so the field is emptied whether or not
                // the user is premium.
                if (!fragment.mUserViewModel!!.isPremium) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.chestInput.text.clear()
            } else {
                // Appends to whatever was typed: "40" with unit "cm" becomes "40 cm", and an empty
                // field becomes " cm". Gaining focus clears the field again, so the suffix never
                // stacks up.
                fragment.binding!!.chestInput.setText(
                    "${fragment.binding!!.chestInput.text} ${fragment.getMeasureUnit()}"
                )
            }

            1 -> if (hasFocus) {
                if (!fragment.mUserViewModel?.isPremium!!) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.armInput.text.clear()
            } else {
                fragment.binding!!.armInput.setText(
                    "${fragment.binding!!.armInput.text} ${fragment.getMeasureUnit()}"
                )
            }

            2 -> if (hasFocus) {
                if (!fragment.mUserViewModel!!.isPremium) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                    // Unlike the other fields, this one also dismisses fragment.dialog right after
                    // the prompt for a non-premium user, so dialog must be non-null then.
                    fragment.dialog!!.dismiss()
                }
                fragment.binding!!.fatInput.text.clear()
            } else {
                println("checkInGrasa hasfocus NO")
                val selectedItemPosition = fragment.binding!!.fatTypeSpinner.selectedItemPosition
                // Only the DIRECT type gets a percent sign, so "18" becomes "18%" and other
                // spinner positions leave the number bare. The spinner position is matched against
                // the enum ordinal, so the spinner order must follow FatPercentageType's
                // declaration order.
                if (selectedItemPosition == FatPercentageType.DIRECT.ordinal) {
                    fragment.binding!!.fatInput.setText("${fragment.binding!!.fatInput.text}%")
                }
            }

            3 -> if (hasFocus) {
                fragment.binding!!.weightInput.text.clear()
            } else {
                try {
                    // Only the text before the first space is parsed, so any trailing unit is
                    // ignored: "72.5 kg" parses to 72.5 before it is reformatted with
                    // getUnitLabel.
                    val number = fragment.binding!!.weightInput.text.toString().split(" ")[0].toDouble()
                    fragment.binding!!.weightInput.setText(
                        "${UnitConverter.format(number, 2)} ${fragment.getUnitLabel()}"
                    )
                } catch (e: Exception) {
                    // Empty or non-numeric input throws NumberFormatException; for example ""
                    // splits to a single empty string. The field is then left cleared rather than
                    // labelled.
                    e.printStackTrace()
                    fragment.binding!!.weightInput.text.clear()
                }
            }

            4 -> if (hasFocus) {
                if (!fragment.mUserViewModel!!.isPremium) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.neckInput.text.clear()
            } else {
                fragment.binding!!.neckInput.setText(
                    "${fragment.binding!!.neckInput.text} ${fragment.getMeasureUnit()}"
                )
                // The unit suffix just appended is stripped again before parsing, so with unit
                // "cm", "38 cm" becomes 38.0. Unparseable text stores 0.0, and a null zalreTec
                // skips the store.
                fragment.zalreTec?.neck = fragment.binding!!.neckInput.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0
                // Runs after the store so that the body fat estimate sees the new neck value.
                fragment.calculateBodyFat()
            }

            5 -> if (hasFocus) {
                if (!fragment.mUserViewModel!!.isPremium) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.hipInput.text.clear()
            } else {
                fragment.binding!!.hipInput.setText(
                    "${fragment.binding!!.hipInput.text} ${fragment.getMeasureUnit()}"
                )
                // Parses the same way as neck: the suffix is removed again, so "95 cm" stores
                // 95.0, and an empty field (" cm" after the append) stores 0.0.
                fragment.zalreTec?.hip = fragment.binding!!.hipInput.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0
                fragment.calculateBodyFat()
            }

            6 -> if (hasFocus) {
                if (!fragment.mUserViewModel!!.isPremium) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.waistInput.text.clear()
            } else {
                fragment.binding!!.waistInput.setText(
                    "${fragment.binding!!.waistInput.text} ${fragment.getMeasureUnit()}"
                )
                fragment.zalreTec?.waist = fragment.binding!!.waistInput.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0
                // The estimate is recomputed after neck, hip and waist changes only; the other
                // fields never trigger it.
                fragment.calculateBodyFat()
            }

            else -> if (hasFocus) {
                // This branch serves any kind outside 0 to 6 and always targets thighInput. Chest,
                // arm and thigh only reformat their text and store nothing in zalreTec.
                if (!fragment.mUserViewModel?.isPremium!!) {
                    ViewUtils.showPremiumPrompt(fragment, null, null, "CHECK_IN_VIEW", 7)
                }
                fragment.binding!!.thighInput.text.clear()
            } else {
                fragment.binding!!.thighInput.setText(
                    "${fragment.binding!!.thighInput.text} ${fragment.getMeasureUnit()}"
                )
            }
        }
    }
}
