package app.teams.interests

import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyRecordSaver
import app.teams.adapter.ItemsAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment

/**
 * One interest of the teams onboarding's list: a tap picks it or drops it (its name shows selected
 * while picked) and the screen counts the picked interests again.
 */
class InterestViewHolder(
    val adapter: ItemsAdapter,
    val binding: DailyRecordSaver,
    val fragment: TeamsInterestFragment
) : RecyclerView.ViewHolder(binding.root) {

    /** The interest bound last (set by the adapter on each bind). */
    lateinit var item: Interest

    init {
        binding.root.setOnClickListener {
            if (!::item.isInitialized) return@setOnClickListener
            item.state = !item.state
            binding.name.isSelected = item.state
            fragment.countSelectedInterests()
        }
    }
}
