/*
 * Handles taps on the last onboarding data screen, with the action chosen by caseId. Case 0 opens
 * the weight picker for the current weight, case 1 opens it for the goal weight, and any other
 * value checks the form before saving. Every case works inside the fragment's scope. It reads
 * binding and userData with non-null assertions, so both must be set before invoke runs. Picker
 * values come from the text shown in goalWeightTxt and heightTxt. The save path compares the
 * stored current weight with userData.goalWeight.
 */
package app.callbacks3

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chat.ui.extractNumbers
import app.onboarding.weight.OnboardingSettings
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment
import units.UnitConverter
import weightpicker.CustomKgPickerFragment

/**
 * caseId is fixed at construction, so each tap target gets its own instance and one invoke
 * signature.
 */
class LastDataClickHandler(
    private val fragment: InitialOnboardingLastDataUserFragment,
    private val caseId: Int
) : Function1<Any?, Any> {
    /**
     * p1 is used only in the final branch, where it must be the tapped View.
     */
    override fun invoke(p1: Any?): Any = with(fragment) {
        when (caseId) {
            0 -> {
                val weightForPicker = with(binding!!) {
                    if (UnitConverter.isValidNumber((this.goalWeightTxt as TextView).text.toString().extractNumbers())) (this.goalWeightTxt as TextView).text.toString().extractNumbers()
                    else (heightTxt as TextView).text.toString().extractNumbers()
                }

                // The 0.0 first argument and isCurrentWeightPicker = true tell the picker it is
                // editing the current weight, with currentWeightsList as its choices.
                CustomKgPickerFragment.newInstance(
                    0.0,
                    possibleDates = currentWeightsList,
                    onboardingSettings = OnboardingSettings(
                        pastUnitOfMass = (binding!!.heightTxt as TextView).text.toString(),
                        height = userData!!.scaleData.foodData.activityData.personalData.height,
                        massVolumeSelected = userData!!.scaleData.foodData.activityData.personalData.massVolumeSelected,
                        goalWeight = weightForPicker.toDouble(),
                        objective = userData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                        isCurrentWeightPicker = true,
                        isGoalWeightPicker = false
                    ),
                ).show(parentFragmentManager, "")
            }
            1 -> {
                with(binding!!) {
                    println("iskgPicker${(this.goalWeightTxt as TextView).text.toString().extractNumbers()}")
                    // A valid goal field passes its full text, unit included, as pastUnitOfMass.
                    // Otherwise the number from heightTxt is moved one unit toward the objective.
                    val unit = if (UnitConverter.isValidNumber((this.goalWeightTxt as TextView).text.toString().extractNumbers()))
                        (this.goalWeightTxt as TextView).text.toString()
                    else (this.heightTxt as TextView).text.toString().extractNumbers().toDouble()
                        .let {
                            // For example, heightTxt "70 kg" gives 70.0, which becomes "69.0" when
                            // objective is "Perder Peso" and "71.0" for any other objective.
                            if (objective == "Perder Peso") (it - 1).toString()
                            else (it + 1).toString()
                        }
                    // The 1.0 first argument, no possible dates and isGoalWeightPicker = true open
                    // the picker for the goal weight.
                    CustomKgPickerFragment.newInstance(
                        1.0,
                        possibleDates = null,
                        onboardingSettings = OnboardingSettings(
                            pastUnitOfMass = unit,
                            objective = userData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                            actualWeightInKG = userData!!.scaleData.foodData.activityData.personalData.actualWeightInKG,
                            height = userData!!.scaleData.foodData.activityData.personalData.height,
                            massVolumeSelected = userData!!.scaleData.foodData.activityData.personalData.massVolumeSelected,
                            goalWeight = 0.0,
                            isCurrentWeightPicker = false,
                            isGoalWeightPicker = true,
                        ),
                    ).show(parentFragmentManager, "")
                }
            }
            else -> {
                // Disabling the tapped view blocks repeat taps while the checks and the save run.
                val view = p1 as View
                view.isEnabled = false

                with(binding!!) {
                    val animVibration =
                        AnimationUtils.loadAnimation(context, R.anim.horizontal_d_vibrate)
                    // The continue button gets this background on every tap, before validation
                    // starts.
                    ContextCompat.getDrawable(requireContext(), R.drawable.btn_blue_purple_rounded)
                        .also {
                            (btnContinue as AppCompatButton).background = it
                        }

                    Log.d("REPORTED_ATTRIBUTION", "have to show ${mSharedPreferences.shouldShowAttribution()}")
                    // When updateContinueButton returns false, only the weekly-loss section shakes
                    // and nothing is saved.
                    if (!updateContinueButton())
                        (lossXWeekSection as ConstraintLayout).startAnimation(animVibration)
                    else {
                        val currentWeight =
                            userData!!.scaleData.foodData.activityData.personalData.actualWeightInKG
                        // The current weight is read from personalData, while the goal is read
                        // from the top-level userData field.
                        val weightGoal = userData!!.goalWeight
                        // A gain objective needs a goal above the current weight, any other objective one below it
                        if (userData!!.scaleData.foodData.activityData.personalData.objectiveData.objective == "Ganar Peso" && currentWeight > weightGoal) {
                            (heightSection as ConstraintLayout).startAnimation(animVibration)
                            (lossXWeekSection as ConstraintLayout).startAnimation(animVibration)
                            // For example, a "Ganar Peso" objective with a current weight of 80
                            // and a goal of 75 lands here. Equal weights pass both checks and are
                            // saved.
                            ViewUtils.showMessage(
                                fragment = fragment,
                                message = getString(R.string.label_current_weight_not_allow_lose_weight)
                            )
                            // Re-enabling the view lets the user tap again after correcting the
                            // weights.
                            view.isEnabled = true
                        } else if (userData!!.scaleData.foodData.activityData.personalData.objectiveData.objective != "Ganar Peso" && currentWeight < weightGoal) {
                            ViewUtils.showMessage(
                                fragment = fragment,
                                message = getString(R.string.label_current_weight_not_allow_gain_weight)
                            )
                            view.isEnabled = true
                            (heightSection as ConstraintLayout).startAnimation(animVibration)
                            (lossXWeekSection as ConstraintLayout).startAnimation(animVibration)
                        } else
                            saveDataAndNavigate()
                    }
                }
            }
        }
        // The Function1<Any?, Any> signature needs a non-null result, so Unit is returned after
        // every branch.
        Unit
    }

}
