package onboarding.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.meal.suggestions.RecyclerScrollListener

/**
 * A horizontal list that shows one page at a time (pages snap into place). The page on screen is
 * [currentPosition]; [onPageStateChanged] hears of it when a drag starts and again when the list
 * settles ([notifyStateChanged], called by the one-gesture scroll listener of kind 3).
 */
class PageList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val snapHelper = PagerSnapHelper()

    /** Told the page on screen when a drag starts and when the list comes to rest. */
    var onPageStateChanged: ((position: Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    /** The adapter position of the page snapped on screen, or 0 before the first layout. */
    fun currentPosition(): Int {
        val manager = layoutManager ?: return 0
        val snapped = snapHelper.findSnapView(manager) ?: return 0
        val position = manager.getPosition(snapped)
        return if (position == NO_POSITION) 0 else position
    }

    fun notifyStateChanged() {
        onPageStateChanged?.invoke(currentPosition())
    }

    /** Scrolls to [position]; the page state is reported at the drag's start and at rest. */
    fun smoothScrollToPage(position: Int) {
        addOnScrollListener(RecyclerScrollListener(this, 3))
        smoothScrollToPosition(position)
    }
}
