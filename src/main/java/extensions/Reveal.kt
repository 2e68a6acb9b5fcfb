package extensions

import android.view.View

/** Shows the view when [visible], else hides it (gone): [visibleOrGone] as the update screen writes it. */
infix fun View.reveal(visible: Boolean) = visibleOrGone(visible)
