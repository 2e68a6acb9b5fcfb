package app.fasting.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shared.FastHistoryBinding
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import ui.multiAdapter.MixedListAdapter

/**
 * ViewHolder class for displaying fasting history items.
 *
 * @param clickHandler The list adapter this holder belongs to.
 * @param binding The binding object representing the layout for each item in the fasting history list.
 * @param itemListener The fragment containing the fasting history.
 */
class FastingHistoryViewHolder(
    val clickHandler: MixedListAdapter,
    val binding: FastHistoryBinding,
    val itemListener: FasticHistoryFragment
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {

}
