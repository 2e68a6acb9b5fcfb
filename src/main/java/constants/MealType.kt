package constants

/**
 * The five meals of a day: value is the meal type id (0 breakfast to 4 dinner), title the stored
 * Spanish name. FIRST_MEAL to FIFTH_MEAL are the same ids by position, for code that switches on
 * an id.
 */
enum class MealType(val value: Int, val title: String) {
    BREAKFAST(0, "Desayuno"),
    MID_MORNING(1, "Media Mañana"),
    LUNCH(2, "Almuerzo"),
    MID_AFTERNOON(3, "Media Tarde"),
    DINNER(4, "Cena");

    companion object {
        const val FIRST_MEAL = 0
        const val SECOND_MEAL = 1
        const val THIRD_MEAL = 2
        const val FOURTH_MEAL = 3
        const val FIFTH_MEAL = 4
    }
}
