package app.locale

/**
 * The default exercise by the user's activity level (exercisePreferences.phyisicalActivityLevel, 1 to
 * 5) and the string naming it: the titles of the coach sheet's activity level rows, which store these
 * levels (CoachBottomSheetComponent).
 */
enum class ExerciseDefaults(val activityLevel: Int, val stringResId: Int) {
    LEVEL_1(1, 2132020896),
    LEVEL_2(2, 2132019306),
    LEVEL_3(3, 2132019667),
    LEVEL_4(4, 2132021797),
    LEVEL_5(5, 2132020493),
}
