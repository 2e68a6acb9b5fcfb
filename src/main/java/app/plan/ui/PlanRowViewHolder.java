/*
 * Row holder whose item view is a PlanRowBinding's rootView, keeping the PlanAdapter that created
 * it.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.PlanRowBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class PlanRowViewHolder extends RecyclerView.ViewHolder {
    public final PlanRowBinding binding;

    public final PlanAdapter viewModel;
    public PlanRowViewHolder(PlanAdapter viewModel, PlanRowBinding binding) {
        super(binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
