/*
 * Holds one meal row whose whole root layout is clickable, and forwards each click with the bound
 * item to the DatabaseFragment.
 */
package adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import holderbinding.CrashReportManager

class MealViewHolder (
     val adapter: ScaleAnimationUpdaterFactory,
    val binding: CrashReportManager,
    val listener: DatabaseFragment,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout), View.OnClickListener {

    /**
     * Must be assigned before any click, or onClick throws UninitializedPropertyAccessException.
     */
    lateinit var item: MealItem

    init {
        (binding.root as ConstraintLayout).setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // The position is sent one-based: the first row (position 0) is reported as 1.
        val position = bindingAdapterPosition + 1
        listener.handleMealItemClick(item, true, position)
    }
}
