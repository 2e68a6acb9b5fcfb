/*
 * Row holder whose item view is a RechangeItemBinding's rootView, keeping the owning PlanAdapter
 * for use when binding rows.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RechangeItemBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class RechangeViewHolder extends RecyclerView.ViewHolder {
    public final RechangeItemBinding binding;

    public final PlanAdapter viewModel;
    public RechangeViewHolder(PlanAdapter viewModel, RechangeItemBinding binding) {
        super(binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
