package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical layout of a plan page's list. It takes its context when it is attached to the list
 * (the page builds it before it has one), and scrolling can be switched off while an item is
 * dragged or a popup is open.
 */
class PlannerLinearLayoutManager(context: Context? = null) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    /** False while the list must not scroll. */
    var isScrollEnabled: Boolean = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()

    /** Rows inflated without a parent span the list's width. */
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    /** A list that changed under a running layout keeps what it can instead of crashing. */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            android.util.Log.e("PlannerLinearLayoutManager", "inconsistent list", e)
        }
    }
}
