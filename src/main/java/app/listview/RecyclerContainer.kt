package app.listview

import androidx.recyclerview.widget.RecyclerView

/** Something that holds a list (DispatchingLambda kind 24 stops its scroll). */
interface RecyclerContainer {
    val recyclerView: RecyclerView
}
