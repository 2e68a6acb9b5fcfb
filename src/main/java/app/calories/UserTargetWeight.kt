package app.calories

import app.units.kgToLbs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The diet's target weight in the user's mass unit: pounds for imperial users, else kilograms. */
val User.targetWeightWithMetricSelected: Double
    get() = if (isImperialMassVolume) kgToLbs(diet.targetWeight, false) else diet.targetWeight
