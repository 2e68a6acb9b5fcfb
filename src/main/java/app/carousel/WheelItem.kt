package app.carousel

/**
 * One row of a wheel picker: [value] is what the screen reads back (a number as text, a day's
 * time in millis), [label] what the row shows. [backgroundColor] is the drawable the picker gave
 * the row (the centred row gets the selected one, so screens find the centre by it);
 * [startAligned] draws the label from the start instead of centred.
 */
data class WheelItem(
    val value: String,
    val label: String,
    var backgroundColor: Int = 0,
    val startAligned: Boolean = false,
    val textSize: Float = 20f,
) {
    /** The text drawn in the row. */
    val text: String get() = label
}
