/*
 * Converts weight goals between their serialized strings and onboarding constants: the
 * SerializedName annotations set each JSON name, fromValue looks a goal up by its string, and
 * toDraletoGoal maps it to OnboardingConstants.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases

import app.locale.OnboardingConstants
import com.google.gson.annotations.SerializedName as b_2

enum class Goal(val value: String) {
    @b_2("lossWeight") LOSS_WEIGHT("lossWeight"),
    @b_2("gainWeight") GAIN_WEIGHT("gainWeight"),
    @b_2("maintainWeight") MAINTAIN_WEIGHT("maintainWeight");

    companion object {
        /**
         * The match is exact and case-sensitive, so "LossWeight" or any unknown string returns
         * null.
         */
        fun fromValue(value: String): Goal? = entries.find { it.value == value }
    }

    fun toDraletoGoal(): OnboardingConstants = when (this) {
        LOSS_WEIGHT -> OnboardingConstants.LOSE_WEIGHT
        GAIN_WEIGHT -> OnboardingConstants.GAIN_WEIGHT
        MAINTAIN_WEIGHT -> OnboardingConstants.MAINTAIN_WEIGHT
    }
}
