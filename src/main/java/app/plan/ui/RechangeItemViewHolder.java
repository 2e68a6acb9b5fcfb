/*
 * Row holder whose item view is a RechangeItemBinding's rootView, keeping the PlanAdapter that
 * created it.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RechangeItemBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class RechangeItemViewHolder extends RecyclerView.ViewHolder {
    public final RechangeItemBinding binding;

    public final PlanAdapter viewModel;
    public RechangeItemViewHolder(PlanAdapter viewModel, RechangeItemBinding binding) {
        super(binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
