/*
 * Responds to a slider move by recomputing one macro's percent and gram fields from the slider
 * value. Users who are not premium are sent to the calories and macros settings screen, and
 * nothing else changes. Otherwise the macro distribution type is set to "Personalizada", unless it
 * is "Keto", and is copied into the user's preferences. The percent field then gets the rounded
 * slider value. The grams field gets that percent of the goal calories, converted with the
 * kcal-per-gram factor picked by `type`.
 */
package app.calories

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.helpers.AppHelpers
import app.ui.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class MacrosSliderCallback(
    val user: User,
    val composeParams: ComposeParams,
    val macrosTypeState: MutableState<String>,
    val userState: MutableState<User>,
    val percentState: MutableState<TextFieldValue>,
    val goalCaloriesState: MutableIntState,
    val gramsState: MutableState<TextFieldValue>,
    val type: Int
) : (Any?) -> Any? {

    /**
     * `p1` must be a Float slider value, or the cast throws. Every path returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val speed = p1 as Float
        if (!user.isPremium) {
            AppHelpers.startFragmentActivity(
                composeParams = composeParams,
                keyString = "CALORIES_AND_MACROS_SETTINGS"
            )
            return Unit
        }

        // Moving any slider marks the distribution as custom, except that a Keto distribution
        // keeps its type.
        val currentMacrosType = macrosTypeState.value
        macrosTypeState.value = if (
            currentMacrosType != "Keto"
        ) "Personalizada" else macrosTypeState.value

        // This writes straight into the user held by `userState`, and it throws if `preferences`
        // is null.
        userState.value.preferences!!.caloriesAndMacrosPreference.macrosDistributionType =
            macrosTypeState.value

        val percentInt = AppUtils.roundFloatToInt(valueF = speed)

        // The cursor offset is the length of the raw float's string, not of the shown text. For
        // example, 25.0f gives "25.0", so the offset is 4.
        val percentLength = speed.toString().length

        percentState.value = TextFieldValue(
            text = percentInt.toString() + " %",
            selection = TextRange(
                percentLength,
                percentLength
            )
        )
        if (type != 1) {
            println("speed $speed")
        }

        // Type 0 converts calories to grams with 9 kcal per gram, the others with 4
        val caloriesPerGram = if (type == 0) 9.0 else 4.0
        // For example, a slider at 30 with a 2000 kcal goal gives 30 × 2000 / 4 / 100 = 150 g for
        // the 4-kcal types. For type 0 it gives 66.67, which rounds to 67 g.
        val protein2 = speed * 1.0 * goalCaloriesState.intValue / caloriesPerGram / 100.0

        val finalProtein = AppUtils.roundToInt(protein2)

        val proteinNumber = finalProtein.toString() + " g"
        println("proteinNumber + $proteinNumber")
        // The cursor goes just before the " g" suffix. For example, "150 g" has length 5, so the
        // cursor sits at 3, after the digits.
        val indexEnd = proteinNumber.length - 2
        gramsState.value = TextFieldValue(
            text = proteinNumber,
            selection = TextRange(
                indexEnd,
                indexEnd
            )
        )
        return Unit
    }
}
