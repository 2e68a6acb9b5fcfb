package app.listeners

/**
 * What the feed's action row reports to the screen that shows the feed (FeedAdapter's listener,
 * UiCallback kind 4): its action button was tapped.
 */
interface FeedActionListener {
    fun onActionClicked()
}
