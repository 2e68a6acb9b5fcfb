package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The last onboarding screen: the goal weight (kg), the pace ("velocity") and the weekly change it
 * means (kg per week), with the data of every earlier screen.
 */
@Keep
data class OnBoardingUserLastData(
    var goalWeight: Double,
    var velocity: String,
    var lossGainXWeek: Double,
    var scaleData: OnBoardingUserDataScale
) : Serializable {
    val personalData: OnBoardingUserDataPersonal
        get() = scaleData.foodData.activityData.personalData
}
