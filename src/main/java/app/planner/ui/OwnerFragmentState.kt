package app.planner.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A category title of the planner foods list ([FoodListAdapter]): its name, its "selection
 * required" line and its "select all" link ([binding] selectAllText), which SelectAllClickListener
 * drives.
 */
class OwnerFragmentState(val adapter: FoodListAdapter, val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    /** The title row's views. The header's title (selectAllHeaderText) is the same link in this row. */
    class Binding(val root: LinearLayout, val title: TextView, val warning: TextView, val selectAllText: TextView) {
        val selectAllHeaderText: TextView
            get() = selectAllText
    }
}
