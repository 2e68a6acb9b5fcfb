package app.mealplan

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The empty space closing the meal plan builder's day list (layout_spacer), so its last row can scroll above the bottom bar. */
class OwnerFragmentState(val root: ConstraintLayout) : RecyclerView.ViewHolder(root)
