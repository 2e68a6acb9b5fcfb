package app.categories

import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.PayWallBinding

/**
 * The tag row's layout, whose background shows whether the tag is on (SwitchingClickListener, kind
 * 6): the row binding's root (a reading: the binding the recipe filter's row holder names,
 * DaySummaryViewHolder's PayWallBinding, has no other layout for it).
 */
val PayWallBinding.tagLayout: ConstraintLayout
    get() = root
