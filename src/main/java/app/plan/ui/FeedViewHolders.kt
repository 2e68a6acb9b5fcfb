package app.plan.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import actions.ActionListener
import app.databinding.CellActionBinding
import plan.ui.models.FeedItem

// The rows of the plan's banner carousel (FeedAdapter) and their taps.

/** The subscription card (a FeedAdapter row with a name view): ItemHolder. */
typealias ActionItemViewHolder = ItemHolder

/** A banner row without content of its own (only its layout). */
class PlainViewHolder(val layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)

/** A banner of the meal plan builder (and any other banner type). */
class DefaultViewHolder(val adapter: FeedAdapter, val binding: CellActionBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The Geass tracker banner. */
class TrackerViewHolder(val adapter: FeedAdapter, val binding: CellActionBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * Taps on a banner: action 0, its close icon, removes the banner (the plan page stores that it was
 * closed); action 1, its button, runs what the banner offers. Both go to the plan page by the
 * banner's position and type.
 */
private fun FeedAdapter.onBannerTap(holder: RecyclerView.ViewHolder, item: FeedItem, action: Int) {
    val page = listener as? ActionListener ?: return
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    when (action) {
        0 -> page.onBannerAction(position, item.type)
        else -> page.handleBannerAction(position, item.type)
    }
}

/** A tap on the tracker banner's close icon (action 0) or button (action 1). */
class TrackerClickAction(
    val adapter: FeedAdapter,
    val item: FeedItem,
    val holder: TrackerViewHolder,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) = adapter.onBannerTap(holder, item, action)
}

/** A tap on a banner's close icon (action 0) or button (action 1). */
class DefaultClickAction(
    val adapter: FeedAdapter,
    val item: FeedItem,
    val holder: DefaultViewHolder,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) = adapter.onBannerTap(holder, item, action)
}
