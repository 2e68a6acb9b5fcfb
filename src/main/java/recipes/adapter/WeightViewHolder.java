/*
 * A RecyclerView row holder for RecipesAdapter. It keeps the adapter and a DiscountBannerBinding,
 * and the binding's root becomes the item view.
 */
package recipes.adapter;

import bindings.DiscountBannerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class WeightViewHolder extends RecyclerView.ViewHolder {
    public final RecipesAdapter adapter;
    public final DiscountBannerBinding binding;

    /** The adapter that built this holder, under the name RecipesAdapter reads it by. */
    public final RecipesAdapter getOwner() {
        return adapter;
    }

    public WeightViewHolder(RecipesAdapter recipesAdapter, DiscountBannerBinding discountBannerBinding) {
        // The banner binding's root must be a ConstraintLayout, or construction fails with
        // ClassCastException.
        super((ConstraintLayout) discountBannerBinding.root);
        this.adapter = recipesAdapter;
        this.binding = discountBannerBinding;
    }
}
