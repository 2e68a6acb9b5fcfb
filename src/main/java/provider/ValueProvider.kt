package provider

import scroll.ScrollTarget

/** Provides the scroll target (item count and visible range) of a lazy layout. */
interface ValueProvider {
    fun scrollTarget(): ScrollTarget
}
