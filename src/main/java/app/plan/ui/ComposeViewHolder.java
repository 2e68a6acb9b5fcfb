/*
 * Row holder for a ComposeCardBinding; the binding's root becomes the item view, and bindContent
 * fills its ComposeView.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import binding.ComposeCardBinding;

/**
 * ViewHolder hosting a ComposeView.
 */
public final class ComposeViewHolder extends RecyclerView.ViewHolder {
    public final ComposeCardBinding binding;

    public final PlanAdapter viewModel;
    public ComposeViewHolder(PlanAdapter viewModel, ComposeCardBinding binding) {
        super(binding.root);
        this.viewModel = viewModel;
        this.binding = binding;
    }

    public final void bindContent() {
                // Every call sets fresh content built from a kind 5 PlanAdapterComposable over the
                // stored PlanAdapter, so binding again replaces the previous composition.
                binding.composeView.setContent((kotlin.jvm.functions.Function2) new b1.c_2(-831337099, new PlanAdapterComposable(viewModel, 5), true));
            }
}
