package recipes.adapter;

import app.util3.PayWallBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a RecipeTagsAdapter. The PayWallBinding root must be a ConstraintLayout or the
 * cast fails.
 */
public final class DaySummaryViewHolder extends RecyclerView.ViewHolder {
    public final RecipeTagsAdapter pageTransformer;
    public final PayWallBinding binding;

    public DaySummaryViewHolder(RecipeTagsAdapter pageTransformer, PayWallBinding payWallBinding) {
        super((ConstraintLayout) payWallBinding.root);
        this.pageTransformer = pageTransformer;
        this.binding = payWallBinding;
    }
}
