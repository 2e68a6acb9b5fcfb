package app.food

/** What the food sheet's header does with the chosen option index (close, edit, ...). */
fun interface FoodSheetAction {
    fun onAction(index: Int)
}
