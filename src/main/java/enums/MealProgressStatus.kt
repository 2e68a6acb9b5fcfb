package enums

/**
 * How far a day's meals are logged, as a daily record's statusMealProgressMealPlanBuilder stores it:
 * 1 all meals, 0 some, anything else none.
 */
enum class MealProgressStatus(val value: Int) {
    COMPLETE(1),
    PARTIAL(0),
    EMPTY(-1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): MealProgressStatus = entries.firstOrNull { it.value == value } ?: EMPTY
    }
}
