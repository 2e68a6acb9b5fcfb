package app.items.models

/**
 * One entry of an items list that can be swiped away (AnimatedMealItemContent, mode 1): the [item]
 * whose title the row shows.
 */
data class ItemEntry(val item: Item) {
    /** What an entry shows: its title. */
    data class Item(val title: String)
}
