package app.ui.compose4

/**
 * An event of the food search screens: a text to search for ([OnSearch]) or a scanned barcode to
 * open ([Open]).
 */
sealed class WinBackEvent
