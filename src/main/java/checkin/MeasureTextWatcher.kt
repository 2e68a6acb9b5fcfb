/*
 * Parses one check-in input field per type code whenever its text changes and writes the number
 * into the fragment's state. Type 0 updates currentWeight and creates it on the first non-empty
 * input. Type 1 sets the body fat percentage only while the fat spinner is on position 0. Types 2,
 * 3 and any other code set neck, waist and hip, then recompute body fat.
 */
package checkin

import android.text.Editable
import android.text.TextWatcher
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import app.util.dates.AppUtils

class MeasureTextWatcher( val fragment: CheckInFragment , val type: Int ) : TextWatcher {

    override fun beforeTextChanged( s: CharSequence? , start: Int , count: Int , after: Int ) { }

    override fun onTextChanged( s: CharSequence? , start: Int , before: Int , count: Int ) { }

    override fun afterTextChanged (text: Editable?) {
        when (type) {
            0 -> {
                val r = fragment.binding!!.weightInput.text.toString()
                if (r.isNotEmpty()) {
                    // The unit suffix is stripped before parsing: with a unit label of kg, "72.5
                    // kg" gives 72.5, while text that still fails to parse gives null.
                    val w = r.replace(" " + fragment.getUnitLabel() , "").toDoubleOrNull()
                    // The record is created even when parsing fails, so non-numeric text still
                    // leaves a Weight with value 0.0 dated to the start of the selected day.
                    if ( fragment.currentWeight == null ) {
                        fragment.currentWeight = Weight(
                                WeightModel.generateWeightID(fragment.selectedDate, fragment.mUserViewModel!!.userID) ,
                                0.0 ,
                                AppUtils.startOfDay(fragment.selectedDate) ,
                                ArrayList(fragment.imageUris) ,
                                "draleto")
                    }
                    if ( w != null ) { fragment.currentWeight?.value = w }
                }
            }
            1 -> {
                if ( fragment.binding!!.fatTypeSpinner.selectedItemPosition == 0 ) {
                    fragment.zalreTec?.fatPercentage = fragment.binding!!.bodyFatInput.text.toString().replace("%" , "").toDoubleOrNull() ?: 0.0
                }
            }
            2 -> {
                fragment.zalreTec?.neck = fragment.binding!!.neckInput.text.toString().replace(" " + fragment.getMeasureUnit() , "").toDoubleOrNull() ?: 0.0
                fragment.calculateBodyFat()
            }
            3 -> {
                fragment.zalreTec?.waist = fragment.binding!!.waistInput.text.toString().replace(" " + fragment.getMeasureUnit() , "").toDoubleOrNull() ?: 0.0
                fragment.calculateBodyFat()
            }
            else -> {
                fragment.zalreTec?.hip = fragment.binding!!.hipInput.text.toString().replace(" " + fragment.getMeasureUnit() , "").toDoubleOrNull() ?: 0.0
                fragment.calculateBodyFat()
            }
        }
    }

}
