/*
 * Row holder whose item view is a SummaryBinding's rootView, with a reference to the owning
 * PlanAdapter.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SummaryBinding;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final SummaryBinding binding;

    public final PlanAdapter viewModel;
    public SummaryViewHolder(PlanAdapter viewModel, SummaryBinding binding) {
        super(binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
