package app.cards

/** One row of an expandable list card: its id and the text it shows. */
data class ListCardItem(val id: String, val title: String)

/** The expandable list card's state: whether its rows are shown. */
data class ListCardUIState(val isExpanded: Boolean = false)
