/*
 * Fragment result callback that writes a picker's result into fragment.mUserCopy and its text
 * field, chosen by type: 0 height, 1 gender from a parcelable list, 2 gender from a plain string,
 * any other age. The request key p1 is ignored.
 */
package app.plan.actions

import android.os.Build
import android.os.Bundle
import app.onboarding.weight.GenderOption
import app.util.units.UnitConverter
import app.locale.Genders
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment
import java.util.Calendar
import kotlin.math.roundToInt

class UserDataResultListener(
    val fragment: UserDataFragment,
    val type: Int
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, data: Bundle) {
        when (type) {

            0 -> {
                // In imperial mode feet and inches are joined as text for the converter, for
                // example 5 and 10 give "5_10", and the centimetre result is rounded to an int.
                // Missing values default to -1, and the field shows the ARGS_MEASURE string rather
                // than the stored number.
                if (fragment.mUserCopy.preferences!!.metricPreferences.lengthUnit == "imperial") {
                    fragment.apply {

                        val cmCompressed = data.getString("ARGS_MEASURE", "")
                        val ftValue = data.getInt("ARGS_HEIGHT_VALUE_IN_FTS", -1)
                        val inchsValue = data.getInt("ARGS_HEGIHT_VALUE_IN_Inchs", -1)

                        mUserCopy.height =
                            UnitConverter.feetInchesToCm("${ftValue}_${inchsValue}").roundToInt()
                        binding.heightText.setText(cmCompressed)
                    }
                } else {
                    fragment.apply {
                        // A missing ARGS_HEIGHT yields 0, which is stored and shown as "0 cm".
                        val cmValue = data.getInt("ARGS_HEIGHT")
                        mUserCopy.height = cmValue
                        binding.heightText.setText("${cmValue} cm")
                    }

                }


            }

            1 -> {
                // From API 33 the typed overload is used; older versions use the reified form.
                val genderList =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableArrayList(
                        "ARGS_VALUE", GenderOption::class.java
                    ) else data.getParcelableArrayList<GenderOption>("ARGS_VALUE")
                // Only the first option is used, and a null or empty list leaves the copy and the
                // field unchanged.
                genderList?.firstOrNull()?.let { genderData ->
                    // Matches the selected value against the Spanish and English gender labels
                    val selectedLabel = Genders.getFromValueEnglish(
                        genderData.gender,
                        fragment.requireContext()
                    )!!.genderValue
                    fragment.binding.genderText.setText(selectedLabel)
                    fragment.mUserCopy.gender = selectedLabel
                }
            }

            2 -> {
                fragment.apply {
                    val gender = data.getString("sex", "")
                    // Only "Hombre" and "Mujer" are accepted, and any other value, including the
                    // empty default, changes nothing. The copy keeps the Spanish value while the
                    // field shows the localized label.
                    if (gender == "Hombre") {
                        binding.genderText.setText(getString(R.string.gender_male))
                        mUserCopy.gender = "Hombre"
                    } else if (gender == "Mujer") {
                        binding.genderText.setText(getString(R.string.gender_female))
                        mUserCopy.gender = "Mujer"
                    }
                }

            }

            else -> {
                fragment.apply {
                    // A missing age defaults to 25.
                    val age = data.getInt("age", 25)
                    // The birthday becomes now minus the age in years, keeping the current time of
                    // day, so age 30 gives today's date 30 years back.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -age) // Retroceder la cantidad de años de la edad actual
                    binding.ageText.setText("$age ${getString(R.string.year).lowercase()}")
                    mUserCopy.birthday = calendar.time
                }
            }

        }

    }
}
