/*
 * A two-argument callback whose behaviour depends on caseIndex. In case 0, the second argument is
 * a Bundle of picker results: the height is written onto the User in userState and a display
 * string into valueState. In any other case, both arguments are stored directly into the two
 * states.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.ui.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import units.UnitConverter

class HeightSelectionLambda(
    val userState: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val caseIndex: Int
) : (Any, Any) -> Unit {
    override fun invoke(heightId: Any, heightCoordinates: Any) {
        when (caseIndex) {
            0 -> {
                val args  = heightCoordinates as Bundle
                (userState.value as User)
                    .apply {
                        val lengthUnit = preferences!!.metricPreferences.lengthUnit
                        // In the imperial branch, feet and inches are read separately, defaulting
                        // to -1 when a key is absent. They are joined as "feet_inches", so 5 and
                        // 11 give "5_11", which UnitConverter parses to a Double that is then
                        // rounded to the Int height.
                        if (lengthUnit == "imperial") {
                            val argsValue = args.getString("ARGS_MEASURE", "")
                            val argsFeets = args.getInt("ARGS_HEIGHT_VALUE_IN_FTS", -1)
                            val argsInches = args.getInt("ARGS_HEGIHT_VALUE_IN_Inchs", -1)
                            val feets: Double = UnitConverter.parseFeetInches("${argsFeets}_${argsInches}")
                            height = AppUtils.roundToInt(feets)

                            valueState.value = argsValue
                        } else {
                            // In the metric branch, the value is stored unchanged and shown with a
                            // suffix, so 180 becomes "180 cm".
                            val argsHeight = args.getInt("ARGS_HEIGHT")
                            height = argsHeight

                            valueState.value = "${argsHeight} cm"
                        }
                    }


            }
            else -> {
                userState.value = heightId as String
                valueState.value = heightCoordinates as Coordinates

            }
        }


    }


}
