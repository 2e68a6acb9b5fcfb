/*
 * Receives a result bundle and writes the chosen age or sex into the edited user and into the text
 * shown for the selection; kind 0 handles age and any other kind handles sex.
 */
package app.ui.compose2

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Calendar

class AlertClickListener(
    val userState: MutableState<User>,
    val selectedValue: MutableState<String>,
    val context: Context,
    val kind: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // A missing age falls back to 25; the birthday becomes now minus that many years,
                // so age 30 gives today's date and time 30 years earlier.
                val age = bundle.getInt("age", 25)
                val birthYear = Calendar.getInstance()
                birthYear.add(Calendar.YEAR, -age)
                userState.value.birthday = birthYear.time
                selectedValue.value = "$age ${context.getString(R.string.years)}"
            }
            else -> {
                val selectedGender = bundle.getString("sex", "")
                // Only the exact values Hombre and Mujer are accepted; anything else, including
                // the empty default, leaves the user and the shown text unchanged.
                if (selectedGender == "Hombre") {
                    userState.value.gender = "Hombre"
                    selectedValue.value = context.getString(2132019469)
                } else if (selectedGender == "Mujer") {
                    userState.value.gender = "Mujer"
                    selectedValue.value = context.getString(2132018613)
                }
            }
        }
    }
}
