package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import java.util.Date

/**
 * The exercise of the user's daily activity level (the calories their usual activity burns), added
 * to a day instead of single exercises. uid is its id text (kept as uniqueID); the day comes from
 * registrationDate.
 */
class DefaultExercise(
    uid: String,
    val name: String?,
    val registrationDate: Date,
    override var burnedCalories: Double,
    override val isStrength: Boolean,
    val phyisicalActivityLevel: Int,
) : Exercise(0, uid, "", registrationDate, isStrength, burnedCalories) {

    /** As the exercise settings' save builds it (ConfigurationButtonAction): calories burned and the day. */
    constructor(calories: Double, uid: String, name: String?, date: Date, isStrength: Boolean, phyisicalActivityLevel: Int) :
        this(uid, name, date, calories, isStrength, phyisicalActivityLevel)

    /** Holds [fetchEatCaloriesWithSelectedMetric] (EatCalories.kt, beside the models it reads). */
    companion object
}
