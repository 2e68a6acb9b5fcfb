package selector

/** Told which half of a two-way segmented control was tapped: true for the first, false for the second. */
fun interface SegmentSelectionListener {
    fun onSegmentSelected(first: Boolean)
}
