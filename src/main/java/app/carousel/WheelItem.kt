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
    /** The row with text size [textSize] (as the AM/PM wheel builds its rows). */
    constructor(textSize: Int, value: String, startAligned: Boolean, label: String) :
        this(value, label, 0, startAligned, textSize.toFloat())

    /** The text drawn in the row. */
    val text: String get() = label

    /** The row's value, under the name the date picker looks rows up by. */
    val key: String get() = value
}
