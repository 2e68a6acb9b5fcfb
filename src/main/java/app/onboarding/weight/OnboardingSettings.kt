package app.onboarding.weight

/**
 * How the weight sheet (WeightPickerFragment) is used, set on OnBoardingViewModel by the screen that
 * opens it: [isKg] the unit it opens in; [fromMenu] opened from the profile rather than the
 * onboarding (no hint banner, no goal check, no close button); [checkGoal] the weight chosen must
 * lie on the goal's side of [referenceWeight] (kg) for [goal] ("Ganar Peso" above it, "Perder Peso"
 * below it); [invalidTarget] the target weight the user had was not valid, which the subtitle says;
 * [initialWeight] a weight (kg) to check against the goal at once, 0.0 for none.
 */
data class OnboardingSettings(
    val isKg: Boolean = true,
    val fromMenu: Boolean = false,
    val checkGoal: Boolean = false,
    val referenceWeight: Double = 0.0,
    val goal: String = "",
    val invalidTarget: Boolean = false,
    val initialWeight: Double = 0.0,
    /**
     * The settings of the last-data step's weight sheet (weightpicker.CustomKgPickerFragment), as
     * LastDataClickHandler gives them: [pastUnitOfMass] the weight text the wheel starts at (its
     * digits, in the sheet's unit), [height] (cm), [massVolumeSelected] the unit ("metric" or
     * "imperial"), [goalWeight] the goal (or current) weight the step shows, [objective] the goal
     * ("Perder Peso", "Ganar Peso", ...), [actualWeightInKG] the current weight, and which of the two
     * weights is picked ([isCurrentWeightPicker], [isGoalWeightPicker]).
     */
    val pastUnitOfMass: String = "",
    val height: Int = 0,
    val massVolumeSelected: String = "",
    val goalWeight: Double = 0.0,
    val objective: String = "",
    val actualWeightInKG: Double = 0.0,
    val isCurrentWeightPicker: Boolean = false,
    val isGoalWeightPicker: Boolean = false,
) : java.io.Serializable {
    /**
     * The settings of the calories screen's weight fields (WeightRangeDialogAction): [input] the
     * field's weight as text, [currentMassVolumeUnit] the user's unit, [targetWeight] the weight
     * shown, [goal] the diet's goal and whether the field is the target weight ([isTargetWeight]).
     * The sheet finds its start from [input] itself ([initialWeightIndex] and [initialized] are unused).
     */
    constructor(
        input: String,
        initialWeight: Double,
        initialWeightIndex: Int,
        currentMassVolumeUnit: String,
        targetWeight: Double,
        goal: String,
        initialized: Boolean,
        isTargetWeight: Boolean,
    ) : this(
        goal = goal,
        initialWeight = initialWeight,
        pastUnitOfMass = input,
        massVolumeSelected = currentMassVolumeUnit,
        goalWeight = targetWeight,
        objective = goal,
        isCurrentWeightPicker = !isTargetWeight,
        isGoalWeightPicker = isTargetWeight,
    )

    /** [checkGoal], under the name the weight wheel's listener reads it by. */
    val goalActive: Boolean
        get() = checkGoal
}
