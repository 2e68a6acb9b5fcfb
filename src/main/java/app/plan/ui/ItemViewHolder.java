/*
 * Row holder whose item view is a ComposeContainerBinding's root, keeping the PlanAdapter that
 * created it for later binding.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComposeContainerBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ComposeContainerBinding binding;

    public final PlanAdapter viewModel;
    public ItemViewHolder(PlanAdapter viewModel, ComposeContainerBinding binding) {
        super(binding.root);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
