package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/** The scale screen of the onboarding: whether the user has a scale, and the data of the earlier screens. */
@Keep
data class OnBoardingUserDataScale(
    var hasScale: Boolean,
    var foodData: OnBoardingUserDataFood
) : Serializable
