package exerciseholders

import adapter.MultiViewAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding

/** An exercise row of the exercise search list (MultiViewAdapter, mode 2): icon and name. */
class ExerciseViewHolder(val adapter: MultiViewAdapter, val binding: IconLabelBinding) :
    RecyclerView.ViewHolder(binding.rootView)
