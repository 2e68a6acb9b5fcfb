package app.ui.meals

/** The compared-food row of the compare-foods header, as the click dispatchers name it. */
typealias MealItemCompareViewHolder = app.compare.CompareFoodHolder

/** The add-food row of the compare-foods header, as the click dispatchers name it. */
typealias FoodSearchHolder = app.compare.CompareFoodButtonHolder
