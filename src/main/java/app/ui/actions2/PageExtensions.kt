@file:JvmName("PageExtensions")

package app.ui.actions2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R

// Extension forms of ViewUtils helpers the plan pages call on themselves and on their lists.

/** Shows or hides the screen's loading indicator, see ViewUtils.setProgressVisible. */
fun Fragment.setProgressVisible(isLoading: Boolean) = ViewUtils.setProgressVisible(this, isLoading)

/** Blocks (true) or allows touches on the screen while it works, see ViewUtils.setBusy. */
fun Fragment.setScreenBusy(isBusy: Boolean) = ViewUtils.setBusy(this, isBusy)

/** Tells the user there is no internet connection. */
fun Fragment.showNoInternet() {
    if (!ViewUtils.isFragmentReady(this)) return
    ViewUtils.showToast(this, getString(R.string.no_internet_connection))
}

/** Scrolls the list to the item at position, see SerializationUtils.scrollTo. */
fun RecyclerView.scrollTo(position: Int) = SerializationUtils.scrollTo(this, position)

/** This many dp in pixels. */
fun Number.toPx(): Float = ViewUtils.toPx(this)

/** Scrolls the list so that position is shown, see ViewUtils.scrollToItem. */
fun RecyclerView.scrollToItem(position: Int) = SerializationUtils.scrollToItem(this, position)

/**
 * Smooth scrolling that stops with the target item offsetPx below the top of the list (instead of
 * just visible), so the header above the list does not cover it.
 */
class OffsetSmoothScroller(private val offsetPx: Float, context: android.content.Context) :
    androidx.recyclerview.widget.LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart - viewStart + offsetPx.toInt()
}
