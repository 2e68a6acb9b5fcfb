package app.meal.suggestions

/** One filter of the meal suggestions, by its [label] ("vegan", "oven", ...). */
data class Item(val label: String)
