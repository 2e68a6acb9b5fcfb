package dashboard

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a wheel so that one row rests on its centre line after a fling or drag. [orientation]
 * (RecyclerView.VERTICAL for the wheels) is the direction the list scrolls; LinearSnapHelper reads
 * the same from the layout manager.
 */
class CenterSnapHelper(val orientation: Int) : LinearSnapHelper()
