package h0

import androidx.compose.foundation.ScrollState

/**
 * The derived "at the top" reading of a scroll ([kind] 2: the plan tab's stats screen shows its
 * divider once the content has scrolled away from the top).
 */
class w0_2(
    private val scrollState: ScrollState,
    private val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean = scrollState.value == 0
}
