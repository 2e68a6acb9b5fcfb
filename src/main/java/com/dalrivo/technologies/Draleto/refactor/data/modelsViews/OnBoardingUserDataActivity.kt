package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/** The activity screen of the onboarding: whether the user lifts weights and the activity level (-1 unset). */
@Keep
data class OnBoardingUserDataActivity(
    var isTraining: Boolean,
    var physicalActivity: Int,
    var personalData: OnBoardingUserDataPersonal
) : Serializable
