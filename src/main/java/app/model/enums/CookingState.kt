package app.model.enums

/**
 * How a food's amount is measured, as Food.cookingState and MealItem.selectedCokkingState store it
 * ("Raw" or "Boiled"; an empty selection means the food's own state).
 */
enum class CookingState(val value: String) {
    RAW("Raw"),
    BOILED("Boiled");

    /** The stored text of this state. */
    fun code(): String = value
}
