/*
 * Holds a RecyclerView row for view type 0, keeping its owning adapter, binding and fragment, with
 * the binding's container cast to ConstraintLayout as its root view.
 */
package app.ui.picker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoriesFragment
import app.viewbinding.ActivityBinding
class ItemHolder(
    val owner: MultiTypeAdapter,
    val binding: ActivityBinding,
    val itemListener: CategoriesFragment
) : RecyclerView.ViewHolder(binding.container as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
