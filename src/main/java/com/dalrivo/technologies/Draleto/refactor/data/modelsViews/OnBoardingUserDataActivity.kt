package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The activity screen of the onboarding: whether the user trains with weights and the activity
 * level as its energy multiplier (1.2, 1.2875, 1.4625, 1.6375 or 1.8125; -1 while unset).
 */
@Keep
data class OnBoardingUserDataActivity(
    var weights: Boolean,
    var physicalActivity: Double,
    var personalData: OnBoardingUserDataPersonal
) : Serializable {
    /** A level given as a whole number (the screen starts from -1, unset). */
    constructor(weights: Boolean, physicalActivity: Int, personalData: OnBoardingUserDataPersonal) :
        this(weights, physicalActivity.toDouble(), personalData)
}
