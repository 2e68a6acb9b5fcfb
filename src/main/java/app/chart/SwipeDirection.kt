package app.chart

/**
 * The way a horizontal swipe went. The charts read it as a page change: a swipe to the right
 * (a positive drag) shows the previous range, one to the left the next (SwipeDragEndHandler).
 */
enum class SwipeDirection {
    Left,
    Right;

    companion object {
        /** A swipe to the right: the previous range. */
        val PREVIOUS: SwipeDirection get() = Right

        /** A swipe to the left: the next range. */
        val NEXT: SwipeDirection get() = Left
    }
}
