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

/** The banner card (a meal plan builder's or any other banner) whose taps MealCardClickHandler handles. */
typealias FeedCardViewHolder = DefaultViewHolder

/** The Geass tracker banner, whose taps PelneTecClickHandler handles. */
typealias FeedPhotoViewHolder = TrackerViewHolder

/**
 * Taps on a banner (MealCardClickHandler, PelneTecClickHandler) reach the plan page by the banner's
 * position and id (its type): the primary action, its close icon, removes the banner (the plan page
 * stores that it was closed); the secondary action, its button, runs what the banner offers.
 */
fun ActionListener.onPrimaryAction(position: Int, id: String) {
    if (position != RecyclerView.NO_POSITION) onBannerAction(position, id)
}

fun ActionListener.onSecondaryAction(position: Int, id: String) {
    if (position != RecyclerView.NO_POSITION) handleBannerAction(position, id)
}
