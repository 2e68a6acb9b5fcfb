package app.models

/** State of an action running on the recipe detail (loading the recipe, improving it, ...). */
enum class RecipeInterfaceState {
    IDLE,
    LOADING
}
