package app.util3

import android.view.View

/** The descendant of this view with [id], or null: findViewByIdInChildren(root, id) in the receiver form the water rows call. */
fun View.findViewByIdInChildren(id: Int): View? = findViewByIdInChildren(this, id)
