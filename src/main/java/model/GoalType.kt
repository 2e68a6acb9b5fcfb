package model

import app.locale.OnboardingConstants

/** The direction of a phase's weight goal. */
enum class GoalType {
    GAIN,
    LOSE,
    MAINTAIN;

    companion object {
        /** The goal type of a stored weight goal. */
        fun from(goal: OnboardingConstants): GoalType = when (goal) {
            OnboardingConstants.GAIN_WEIGHT -> GAIN
            OnboardingConstants.LOSE_WEIGHT -> LOSE
            OnboardingConstants.MAINTAIN_WEIGHT -> MAINTAIN
        }
    }
}
