/*
 * Holds a list row whose root is the binding's root view. bindContent fills the row's Compose view
 * from a content block built on the PlanAdapter with the value 9.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComposeContainerBinding;
import composable.ComposableBlock;

// Row whose content is drawn by Compose
public final class ComposeHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final ComposeContainerBinding binding;
    public ComposeHolder(PlanAdapter adapter, ComposeContainerBinding binding) {
        super(binding.rootView);
        this.adapter = adapter; this.binding = binding;
    }
    public final void bindContent() {
        // Each call wraps a new block, so binding again replaces whatever content the view held
        // before.
        binding.composeView.setContent((kotlin.jvm.functions.Function2) new ComposableBlock(2067051595,
                        new PlanAdapterComposable(adapter, 9), true));
    }
}
