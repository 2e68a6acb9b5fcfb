package app.ui.compose2

/**
 * A carousel's automatic paging switch (ScrollForwardCoroutine reads it): while [paused] (the user
 * holds or drags a page) the carousel doesn't move on by itself, as the plan's banner carousel keeps
 * its isAutoScrollPaused.
 */
class CarouselController {
    @Volatile
    var paused: Boolean = false
}
