package androidx.recyclerview.widget

import android.content.Context
import android.util.DisplayMetrics

/**
 * The app's smooth scroller as the minifier left it in RecyclerView's package: a
 * LinearSmoothScroller that snaps the target to the start and calls [onFinished] once the scroll
 * has stopped. [kind] 3 is the meal plan builder's day pager, which moves to the next day in about
 * a tenth of a second (0.1 ms per pixel); other kinds scroll at RecyclerView's default speed.
 */
class O_2(
    private val onFinished: () -> Unit,
    context: Context,
    private val kind: Int,
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        if (kind == 3) 0.1f else super.calculateSpeedPerPixel(displayMetrics)

    override fun onStop() {
        super.onStop()
        onFinished()
    }
}
