package com.dalrivo.technologies.Draleto.refactor.core.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The plan's pull-to-refresh: a SwipeRefreshLayout with a header view that fades in while it is
 * pulled (opaque once it has moved fadeDistance pixels) and a pull listener (the plan page) that
 * the pull is reported to: the list follows the header and a full pull triggers the refresh.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    /** The view pulled down above the content; null until the page sets one. */
    var headerView: View? = null

    /** Who is told about the pull (set with setListenerSwipe). */
    var pullListener: Any? = null

    /** Pixels of pull after which the header is fully opaque. */
    var fadeDistance: Float = 200f * resources.displayMetrics.density

    /** True while the header is fully shown; a full pull fires the refresh once per pull. */
    var isFullyVisible: Boolean = false

    /** The indicator colour once a pull is far enough to refresh, and while it is not. */
    var activeColor: Int = Color.BLACK
    var idleColor: Int = Color.GRAY

    /** The pull indicator drawn in the header: its progress follows the pull, its colour the state. */
    var indicatorDrawable: PullIndicatorDrawable? = null

    fun setListenerSwipe(listener: Any?) {
        pullListener = listener
    }
}
