package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.ComposeRowBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ComposeRowBinding binding;

    public final PlanAdapter viewModel;
    /**
     * viewModel holds the owning PlanAdapter, and binding.root becomes this holder's itemView.
     */
    public ItemViewHolder(PlanAdapter viewModel, ComposeRowBinding binding) {
        super(binding.root);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
