package app.ui.meals

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryBinding

/** The header row of the food comparison (view type 0): the nutrient names beside the columns. */
class SummaryViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.rootView)

/** The last row of the food comparison (view type 2), after which the add button stands. */
class AddFoodViewHolder(val root: ConstraintLayout) : RecyclerView.ViewHolder(root)

/** Writes each frame of a roll-up animation into one number field of a compared food. */
typealias RollNumberUpdateListener = MacroTextUpdater

/** Writes each frame of the sodium (or salt) roll-up into its field, formatted as the adapter shows it. */
typealias SodiumRollUpdateListener = ServingValueUpdater

/** Opens the serving picker of a compared food when its serving label is tapped. */
typealias ServingLabelClickListener = SpinnerClickListener
