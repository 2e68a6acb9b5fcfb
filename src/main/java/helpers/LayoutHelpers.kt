package helpers

import app.ui.actions2.ViewUtils

/** Layout arithmetic of the window-insets callbacks. */
object LayoutHelpers {
    /**
     * [dp] converted to pixels plus [px] pixels (as support.roundedPlus), e.g. a margin of 30 dp
     * above the navigation bar's inset.
     */
    @JvmStatic
    fun dpPlus(dp: Float, px: Int): Int = ViewUtils.dpToPx(dp) + px
}
