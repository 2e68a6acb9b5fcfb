package exerciseholders

import adapter.MultiViewAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MealHeaderBinding

/** The header row of the exercise search list (MultiViewAdapter, mode 2). */
class HeaderViewHolder(val adapter: MultiViewAdapter, val binding: MealHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
