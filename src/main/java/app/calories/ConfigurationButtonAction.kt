/*
 * Handles a configuration button click whose meaning depends on actionId: 0 saves calorie values
 * and persists the user, and any other id records an exercise. The four generic states are cast
 * differently in each branch. For 0 they must hold a User and three TextFieldValues; otherwise
 * they must hold a Boolean, an exercise value, a Boolean and a User, and a mismatch throws
 * ClassCastException. Both branches clear savingState and set alphaState to 0.80 before doing any
 * other work.
 */
package app.calories

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.fetchEatCaloriesWithSelectedMetric
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import units.UnitConverter

class ConfigurationButtonAction(
    private val actionId: Int,
    private val composeParams: ComposeParams,
    private val savingState: MutableState<Boolean>,
    private val alphaState: MutableFloatState,
    private val userOrCustomState: MutableState<*>,
    private val exerciseValueState: MutableState<*>,
    private val healthConnectState: MutableState<*>,
    private val userState: MutableState<*>
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                savingState.value = false
                alphaState.floatValue = 0.80f
                // saveCalorieValues returns before the user save below is launched, so the calorie
                // values are handled first.
                saveCalorieValues(
                    userOrCustomState.value as User,
                    exerciseValueState.value as TextFieldValue,
                    healthConnectState.value as TextFieldValue,
                    userState.value as TextFieldValue
                )
                val viewModel = composeParams.configurationPlanViewModel!!
                val user = userOrCustomState.value as User
                // saveUser runs on Dispatchers.IO in the view model's scope, so the click returns
                // at once and the work is cancelled if the view model is cleared; the !! above
                // throws if composeParams has no plan view model.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.saveUser(user)
                }
                println("clickkkk")
            }

            else                -> {

                savingState.value = false
                alphaState.floatValue = 0.80f

                val isCustomExercise = userOrCustomState.value as Boolean

                // Cases are tried in order: a custom exercise beats health-connect sync, which
                // beats the sedentary path for activity level 1; any other level saves a default
                // exercise.
                when {
                    isCustomExercise                                      -> {
                        composeParams.exerciseViewModel!!.addCustomExercise(
                            exerciseValueState.value as f1.p_2<*>,
                            Date()
                        )
                    }

                    healthConnectState.value as Boolean                    -> {
                        composeParams.exerciseViewModel!!.syncExercise(null, Date())
                    }

                    (userState.value as User).preferences!!.exercisePreferences.phyisicalActivityLevel == 1 -> {
                        composeParams.exerciseViewModel!!.saveSedentaryExercise(
                            Date(),
                            (userState.value as User).preferences!!.exercisePreferences.isStrength
                        )
                    }

                    else                                                  -> {
                        // When a_2.z returns true for the user, the burned value is divided by
                        // UnitConverter.KJ_PER_KCAL before it is stored.
                        val burned =
                            DefaultExercise.fetchEatCaloriesWithSelectedMetric((userState.value as User).preferences!!)

                        // Each default exercise gets a fresh random UUID, an empty name and the
                        // current date, with the strength flag and activity level copied from the
                        // user's exercise preferences.
                        composeParams.exerciseViewModel!!.addExercise(
                            DefaultExercise(
                                calories = if (com.google.android.gms.internal.mlkit_common.a_2.z(userState.value as User)) burned / UnitConverter.KJ_PER_KCAL else burned,
                                uid = UUID.randomUUID().toString(),
                                name = "",
                                date = Date(),
                                isStrength = (userState.value as User).preferences!!.exercisePreferences.isStrength,
                                phyisicalActivityLevel = (userState.value as User).preferences!!.exercisePreferences.phyisicalActivityLevel
                            ), Date(), userState.value as User
                        )
                    }

                }

            }
        }
    }
}
