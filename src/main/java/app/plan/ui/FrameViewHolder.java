/*
 * Row holder whose item view is a SingleViewBinding's root, cast to FrameLayout, with a reference
 * to the owning PlanAdapter.
 */
package app.plan.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleViewBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final SingleViewBinding binding;

    public final PlanAdapter viewModel;
    public FrameViewHolder(PlanAdapter viewModel,SingleViewBinding binding) {
        super((FrameLayout) binding.root);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
