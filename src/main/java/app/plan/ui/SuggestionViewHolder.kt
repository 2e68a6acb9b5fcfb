/*
 * Binds a suggestion row so that taps on its root and on its inner container each reach the
 * PlanAdapter through a different dispatcher.
 */
package app.plan.ui

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuggestionsBinding
import app.flow2.DispatchLambda
import app.planner2.ClickDispatcher
import app.ui.actions2.setOnDebouncedClickListener
import plan.ui.models.SuggestionItem

class SuggestionViewHolder(
    val adapter: PlanAdapter, val binding: SuggestionsBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    fun bindSuggestion(viewSuggestionsRecyclerItem: SuggestionItem) {

        val root = binding.root as ConstraintLayout
        // adapter.fragment is nullable, and !! throws NullPointerException if it is unset; the
        // root's tap is debounced, while the container uses a plain listener with selector 7.
        setOnDebouncedClickListener(
            1000L,
            root,
            adapter.fragment!!.viewLifecycleOwner,
            DispatchLambda(adapter, viewSuggestionsRecyclerItem, 28)
        )

        (binding.container as FrameLayout).setOnClickListener(
            ClickDispatcher(viewSuggestionsRecyclerItem, adapter, 7)
        )
    }

}
