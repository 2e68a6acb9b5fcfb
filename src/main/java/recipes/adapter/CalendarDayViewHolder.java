/*
 * A RecyclerView row holder for RecipesAdapter. It keeps the adapter and a FoodItemBinding, and
 * the binding's root becomes the item view.
 */
package recipes.adapter;

import food.FoodItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarDayViewHolder extends RecyclerView.ViewHolder {
    public final RecipesAdapter adapter;
    public final FoodItemBinding binding;

    /** The adapter that built this holder, under the name RecipesAdapter reads it by. */
    public final RecipesAdapter getOwner() {
        return adapter;
    }

    public CalendarDayViewHolder(RecipesAdapter recipesAdapter, FoodItemBinding foodItemBinding) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
        // field is set.
        super((ConstraintLayout) foodItemBinding.root);
        this.adapter = recipesAdapter;
        this.binding = foodItemBinding;
    }
}
