package app.plan.ui

import adapter.MultiViewAdapter
import androidx.recyclerview.widget.RecyclerView
import layoutbindings.ReportFailedCompletedLayoutBinding

/** A fast row of the fasts list (MultiViewAdapter, mode 3): dates, duration and progress ring. */
class ItemViewHolderF(val adapter: MultiViewAdapter, val binding: ReportFailedCompletedLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
