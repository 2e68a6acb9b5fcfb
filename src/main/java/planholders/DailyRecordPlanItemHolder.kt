package planholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.WeekCalendarDayBinding
import recipes.adapter.RecipeListAdapter

/** One day cell of the meal plan builder's week calendar (RecipeListAdapter, viewType 2). */
class DailyRecordPlanItemHolder(
    /** The adapter the cell belongs to. */
    val owner: RecipeListAdapter,
    val binding: WeekCalendarDayBinding
) : RecyclerView.ViewHolder(binding.root)
