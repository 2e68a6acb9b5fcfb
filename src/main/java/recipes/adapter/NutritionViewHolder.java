/*
 * A RecyclerView row holder that keeps a PageTransformer and a NutritionBinding. The binding's
 * root is used uncast as the item view.
 */
package recipes.adapter;

import bindings.NutritionBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NutritionViewHolder extends RecyclerView.ViewHolder {
    public final PageTransformer pageTransformer;
    public final NutritionBinding binding;

    public NutritionViewHolder(PageTransformer pageTransformer, NutritionBinding nutritionBinding) {
        super(nutritionBinding.getRoot());
        this.pageTransformer = pageTransformer;
        this.binding = nutritionBinding;
    }
}
