package onboarding.dashboard

import app.meal.suggestions.RecyclerScrollListener

/**
 * Follows the scrolling of a [PageList] for a screen: every scroll tick hands the page on screen
 * to [callback] (kind 2 of the shared scroll listener), and so does every scroll state change.
 */
class PageHolder(val list: PageList) {

    interface Callback {
        fun onPageScrolled(position: Int)
        fun onScrollStateChanged(state: Int)
    }

    var callback: Callback? = null

    private val scrollListener = RecyclerScrollListener(this, 2)

    init {
        list.addOnScrollListener(scrollListener)
    }

    /** Stops following the list. */
    fun detach() {
        list.removeOnScrollListener(scrollListener)
    }
}
