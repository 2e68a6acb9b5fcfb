/*
 * Row holder for a ComposeRowBinding whose ComposeView gets its content only when bindContent is
 * called.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComposeRowBinding;

public final class ComposeRowViewHolder extends RecyclerView.ViewHolder {
    public final ComposeRowBinding binding;

    public final PlanAdapter viewModel;
    public ComposeRowViewHolder(PlanAdapter viewModel, ComposeRowBinding binding) {
        super(binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }

    public final void bindContent() {
                // Each call installs a new b1.c_2 around a kind 7 PlanAdapterComposable for the
                // holder's PlanAdapter, replacing any earlier content.
                binding.composeView.setContent((kotlin.jvm.functions.Function2) new b1.c_2(1903508126, new PlanAdapterComposable(viewModel, 7), true));
            }
}
