// A dispatcher of window insets to listeners in the shape the minifier left it
// (insetsdispatch.InsetsDispatcher): it keeps the last system and stable insets, and hands changed
// ones to its listeners, which apply them to their views.
package insetsdispatch

import androidx.core.graphics.Insets

class InsetsDispatcher {
    @JvmField var systemInsets: Insets = Insets.NONE
    @JvmField var stableInsets: Insets = Insets.NONE
    @JvmField val listeners: MutableList<InsetsListener> = ArrayList()

    /** A receiver of the insets: told both values, then asked to apply them. */
    abstract class InsetsListener {
        @JvmField var systemInsets: Insets = Insets.NONE
        @JvmField var stableInsets: Insets = Insets.NONE

        abstract fun applyInsets()
    }
}
