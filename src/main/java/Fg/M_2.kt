package Fg

import androidx.compose.ui.unit.Density

/**
 * The coach's like/dislike section's onPlaced callback (AppUtils.likeAndDislikeSection), built as
 * (density, kind 5) and rebuilt when the density changes. Reading: the section is given no state to
 * keep its place or size in, so being placed changes nothing.
 */
class M_2(
    @Suppress("unused") private val density: Density,
    private val kind: Int,
) : (Any?) -> Any? {
    /** [coordinates] are the section's LayoutCoordinates. */
    override fun invoke(coordinates: Any?): Any? {
        if (kind != 5) {
            throw IllegalArgumentException("No onPlaced callback of kind $kind")
        }
        return Unit
    }
}
