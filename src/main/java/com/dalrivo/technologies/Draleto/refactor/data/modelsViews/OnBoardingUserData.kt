package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The goal chosen on the first onboarding screen: objective ("lose_fat", "build_muscle",
 * "maintain_healthy_weight"), whether the user is redoing an existing diet, and the use case the
 * onboarding was opened for ("trackCalories", ...).
 */
@Keep
data class OnBoardingUserData(
    var objective: String,
    var redoDiet: Boolean,
    var useCase: String?
) : Serializable
