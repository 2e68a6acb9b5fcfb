package app.plan.actions

import android.widget.CompoundButton
import app.exerciselevel.ResultObserver
import app.livedata.observeLiveData
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment

/**
 * Shared listener for the two recommendation switches. Mode 0 handles the suggestion switch and
 * any other mode handles the recipes switch. At least one of the two must stay on.
 */
class RecomendationsSwitchListener(
    private val fragment: RecomendationsTypesFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val user = fragment.user
                val diet = user.diet

                // Verificar que al menos uno de los switches esté ON
                if (!fragment.binding!!.recipesSwitch.isChecked && !isChecked) {
                    // Turning this switch off while the other is already off is refused, and the
                    // switch is set back on.
                    ViewUtils.showToast(fragment,fragment.getString(R.string.at_least_one_switch_must_be_on))
                    fragment.binding!!.suggestionSwitch.isChecked =
                        !isChecked // Revertir el cambio si es inválido
                } else {
                    // Switching this switch on clears the other one, so the two are never left on
                    // together after this branch.
                    if (isChecked && fragment.binding!!.recipesSwitch.isChecked) {
                        // Si el switch de recetas está activado, desactivarlo
                        ViewUtils.setCheckedSilently(
                            fragment.binding!!.recipesSwitch,
                            false,
                            fragment.suggestionCheckedListener
                        )
                    }
                    // Actualizar el tipo de sugerencia
                    if (isChecked && !fragment.binding!!.recipesSwitch.isChecked) {
                        // Type 1 means suggestions. For example, switching suggestions on while
                        // recipes is on clears recipes above and ends here.
                        diet.plannerSuggestionType = 1
                    } else if (!isChecked && fragment.binding!!.recipesSwitch.isChecked) {
                        diet.plannerSuggestionType = 0
                    }

                    // Guardar el usuario
                    observeLiveData(
                        fragment.configViewModel.saveLiveData(user),
                        fragment.viewLifecycleOwner,
                        ResultObserver(3)
                    )
                }
            }

            else -> {
                val user = fragment.user
                val diet = user.diet

                // Verificar que al menos uno de los switches esté ON
                if (!fragment.binding!!.suggestionSwitch.isChecked && !isChecked) {
                    ViewUtils.showToast(fragment,fragment.getString(R.string.at_least_one_switch_must_be_on))
                    fragment.binding!!.recipesSwitch.isChecked =
                        !isChecked // Revertir el cambio si es inválido
                } else {
                    if (isChecked && fragment.binding!!.suggestionSwitch.isChecked) {
                        // Si el switch de sugerencias está activado, desactivarlo
                        ViewUtils.setCheckedSilently(
                            fragment.binding!!.suggestionSwitch,
                            false,
                            fragment.recipesCheckedListener
                        )
                    }
                    // Actualizar el tipo de sugerencia
                    if (fragment.binding!!.suggestionSwitch.isChecked && !isChecked) {
                        diet.plannerSuggestionType = 1
                    } else if (!fragment.binding!!.suggestionSwitch.isChecked && isChecked) {
                        // Type 0 means recipes. It is set when recipes is switched on and
                        // suggestions ends up off.
                        diet.plannerSuggestionType = 0
                    }

                    // Guardar el usuario
                    observeLiveData(
                        fragment.configViewModel.saveLiveData(user),
                        fragment.viewLifecycleOwner,
                        ResultObserver(2)
                    )
                }
            }
        }
    }
}
