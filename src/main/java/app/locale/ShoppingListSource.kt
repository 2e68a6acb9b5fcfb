package app.locale

/**
 * Where the shopping list was opened from, passed to the shopping list root as its
 * "SHOPPING_LIST_SOURCE" argument ("settings" when opened from the settings screens).
 */
enum class ShoppingListSource(private val id: String) {
    UNKNOWN("unknown"),
    SETTINGS("settings"),
    PLAN("plan");

    fun viewId(): String = id
}
