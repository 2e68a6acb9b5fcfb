/*
 * Holds two callable dialog actions. One either saves a sedentary exercise entry or closes the
 * activity with a result code, and the other steps the create-food flow back one screen or closes
 * it.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

class MealActionHandler(
    private val composeParams: ComposeParams,
    private val userState: MutableState<Any?>,
    private val isCancelled: Boolean
) : () -> Unit {
    operator override fun invoke() {
        if (!isCancelled) {
            composeParams.exerciseViewModel!!.setLoading(isLoading = true)
            // userState must hold a User with preferences set, or the cast and preferences!!
            // throw; the strength flag is passed along with the current date.
            @Suppress("KotlinConstantConditions")
            composeParams.exerciseViewModel!!.saveSedentaryExercise(
                Date(),
                (userState.value as User).preferences!!.exercisePreferences.isStrength
            )
        } else {
            composeParams.fragment!!.activity?.setResult(51)
            composeParams.fragment!!.activity?.finish()
        }
    }
}

class CreateFoodBackAction(
    private val createFoodState: MutableState<Any?>,
    private val composeParams: ComposeParams,
    private val isCancelled: Boolean
) : () -> Unit {
    operator override fun invoke() {
        if (isCancelled) {
            composeParams.fragment?.activity?.finish()
        } else {
            // Back walks from barcode to nutritional label to name and brand, and closes the
            // activity from that first step; a null or any other step value does nothing.
            when (createFoodState.value as String?) {
                "STEP_TAKE_NAME_AND_BRAND" -> {
                    composeParams.fragment?.activity?.finish()
                }

                "STEP_NUTRITIONAL_LABEL" -> {
                    // se quiere cancelar la parte del procesamiento del etiquetado nutricional
                    composeParams.createFoodWithPhotoViewModel!!.cancelPreprocessNutritionalInfo()
                    composeParams.createFoodWithPhotoViewModel!!.setStep("STEP_TAKE_NAME_AND_BRAND")
                }

                "STEP_BARCODE" -> {
                    // The photo view model is cleared before returning to the label step.
                    composeParams.createFoodWithPhotoViewModel!!.clear()
                    composeParams.createFoodWithPhotoViewModel!!.setStep("STEP_NUTRITIONAL_LABEL")
                }
            }
        }
    }
}
