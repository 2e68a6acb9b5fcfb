package app.mealplan

import app.data.preferences.AppPreferences

/**
 * Value providers used by [MealPlanAdapter]: the preferences helper, the calorie unit
 * to show, and whether the energy unit is kJ or the mass/volume unit is imperial.
 */
fun MealPlanAdapter.unitPreferenceProvider(kind: Int): () -> Any? {
        // Each branch returns a lambda, so preferences are read when it is called. Branches 1 and
        // up throw if user preferences or metric preferences are null.
        when (kind) {
            0 -> {
                return { AppPreferences(context) }
            }

            1 -> {
                return { user.preferences?.metricPreferences?.fetchUnitOfCalorieToShow()!! }
            }

            2 -> {
                return {
                    user.preferences?.metricPreferences?.let { it.energyUnit == "kj" }!!
                }
            }

            else -> {

                return { user.preferences?.metricPreferences?.let { it.massVolumeUnit == "imperial" }!! }
            }
        }
    }
