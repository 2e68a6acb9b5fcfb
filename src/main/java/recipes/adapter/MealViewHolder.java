/*
 * A RecyclerView row holder for RecipeListAdapter. It keeps the adapter and a CacheEntry binding,
 * and the binding's root becomes the item view.
 */
package recipes.adapter;

import detailbinding.CacheEntry;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public final RecipeListAdapter adapter;
    public final CacheEntry binding;

    public MealViewHolder(RecipeListAdapter recipeListAdapter, CacheEntry cacheEntry) {
        // CacheEntry.root must be a ConstraintLayout, or construction fails with
        // ClassCastException.
        super((ConstraintLayout) cacheEntry.root);
        this.adapter = recipeListAdapter;
        this.binding = cacheEntry;
    }

    /** The adapter the row belongs to, as RecipeListAdapter reads it (owner). */
    public RecipeListAdapter getOwner() {
        return adapter;
    }
}
