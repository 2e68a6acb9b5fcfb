package recipes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.categories.SwitchingClickListener
import app.recipes.coroutines.AvailableRecipesFragment
import app.util3.PayWallBinding
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeTagsForRecycler

/**
 * The recipe filter's tag rows, as SwitchingClickListener (kind 6) and DaySummaryViewHolder use
 * them: one row per tag of [tagItems] in [fragment] (the recipe filter sheet); a tap on a row goes
 * to SwitchingClickListener, which switches the tag and hands the tags to the sheet
 * (updateSelectedTags); the Sandwich and Tortilla tags first ask for the planner food they need
 * through [onRecipeTagClickListener]. The row's views are the holder's binding (PayWallBinding, the
 * name the holder gives it). No file builds this adapter yet (the sheet shows its own rows).
 */
class RecipeTagsAdapter(
    val context: Context,
    val fragment: AvailableRecipesFragment,
    val tagItems: ArrayList<RecipeTagsForRecycler>,
    val onRecipeTagClickListener: OnRecipeTagClickListener,
) : RecyclerView.Adapter<DaySummaryViewHolder>() {

    /** Told the planner food id (for example "115") a tag needs before it can be switched on. */
    fun interface OnRecipeTagClickListener {
        fun onItemClick(plannerFoodId: String)
    }

    override fun getItemCount(): Int = tagItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaySummaryViewHolder =
        DaySummaryViewHolder(this, PayWallBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DaySummaryViewHolder, position: Int) {
        holder.itemView.setOnClickListener(SwitchingClickListener(this, tagItems[position], holder, 6))
    }
}
