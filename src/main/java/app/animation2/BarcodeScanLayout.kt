package app.animation2

/**
 * Whether the scanner is shown in its compact layout. The scanner's results (BarcodeSearchRunnable,
 * BarcodeResultHandler2) ask it before closing the sheet, but nothing in the tree sets up or tells a
 * compact layout, so the scanner reads as in its full layout (false: reading): after a result it
 * closes, as the full layout does.
 */
fun BarcodeScanFragment.isCompactLayout(): Boolean = false
