package app.ui.actions2

import androidx.fragment.app.Fragment

/**
 * Whether [fragment] (the receiver itself where a screen asks about itself) is added, not being
 * removed and has its view: only then may a scroll or result callback touch its views.
 */
fun Fragment.isReady(fragment: Fragment): Boolean = ViewUtils.isViewReady(fragment)
