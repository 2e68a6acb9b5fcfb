package app.food.viewmodel

import android.view.View

/** What a list row reports to its screen: a tap on [view] of the row at [position], or a long press. */
interface OnItemClickListener<T> {
    fun onItemClick(position: Int, item: T, view: View)

    fun onLongClick(position: Int, item: T, view: View)
}
