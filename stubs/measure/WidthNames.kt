// A view whose width is read after layout and the listener given it (package measure), as ActionTask
// kind 25 uses them.
package measure

import android.view.View

/** Holds the view that was measured. */
interface MeasureHolder {
    val measuredView: View
}

/** Holds the listener ([listener], a WidthListener) told the width. */
interface WidthBinder {
    val listener: Any
}

interface WidthListener {
    fun onWidthMeasured(width: Int)
}
