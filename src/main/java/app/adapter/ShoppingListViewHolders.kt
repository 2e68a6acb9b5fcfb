package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import databinding.ShoppingListHeaderCardviewBinding

/*
 * The rows of the shopping list (ShoppingListAdapter) besides the products (BindingViewHolder).
 */

/** A section title (proteins, dairy, ...) with its icon. */
class SectionTitleViewHolder(val adapter: ShoppingListAdapter, val binding: IconLabelBinding) :
    RecyclerView.ViewHolder(binding.rootView)

/**
 * The header with the list's date range, the raw-weight banner and the plan-sync banner;
 * [listener] is the screen whose calendars the date fields open.
 */
class HeaderViewHolder(
    val adapter: ShoppingListAdapter,
    val binding: ShoppingListHeaderCardviewBinding,
    val listener: ShoppingListListener
) : RecyclerView.ViewHolder(binding.root)

/** The screen's title row. */
class HeaderTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The row shown when the range has no products. */
class EmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The blank row at the end of the list. */
class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
