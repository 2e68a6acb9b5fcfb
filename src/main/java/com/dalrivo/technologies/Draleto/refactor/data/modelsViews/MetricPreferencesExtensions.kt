package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

/**
 * The unit choices of MetricPreferences read as properties, the form the meal, diet and
 * exchange code uses (the class itself answers them as functions).
 */
val MetricPreferences.isImperialMassVolume: Boolean
    get() = isImperialMassVolume()

val MetricPreferences.isKj: Boolean
    get() = isKj()
