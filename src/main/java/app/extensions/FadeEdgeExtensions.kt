package app.extensions

import androidx.fragment.app.Fragment

/**
 * Turns the vertical fading edge of this screen's root view on or off (the team chat turns it off
 * before it lays out its list). Nothing happens before the view exists.
 */
fun Fragment.enableFadeEdge(enabled: Boolean) {
    view?.isVerticalFadingEdgeEnabled = enabled
}
