package app.plan.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ComposeContainerBinding
import app.binding.TutorialHeaderBinding
import app.binding.TwoButtonRowBinding
import app.rows.CardRowBinding
import androidx.compose.runtime.currentComposer

// Rows of the plan list that PlanAdapter binds itself: each holder keeps the adapter it belongs to
// and its row's binding.

/** The "add exercise" row (the adapter sets the card's tap). */
class AddExerciseViewHolder(val planAdapter: PlanAdapter, val binding: CardRowBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The exercises' header: the title, the burned energy and its two buttons. */
class HeaderExerciseViewHolder(val planAdapter: PlanAdapter, val binding: TwoButtonRowBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The suggestion to copy the meals of yesterday (or of the last confirmed day). */
class CopyFromYesterdayViewHolder(val planAdapter: PlanAdapter, val binding: TwoButtonRowBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The row that turns the planner tutorial on or off. */
class PlannerTutorialViewHolder(val planAdapter: PlanAdapter, val binding: TutorialHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The water header row (drawn by Compose; the adapter sets its content). */
class HeaderWaterViewHolder(val planAdapter: PlanAdapter, val binding: ComposeContainerBinding) :
    RecyclerView.ViewHolder(binding.rootView)

/** The referral banner for premium users, drawn by Compose (PlanAdapterComposable case 7). */
class ReferralBannerViewHolder(val planAdapter: PlanAdapter, val binding: ComposeContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Sets the banner's content again from the adapter's current user and parameters. */
    fun bind() {
        binding.composeView.setContent { PlanAdapterComposable(planAdapter, 7).invoke(currentComposer, 0) }
    }
}
