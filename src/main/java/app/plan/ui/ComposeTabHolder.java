/*
 * Keeps a PlanAdapter with a tab binding and uses the binding's root as the row. bindContent sets
 * Compose content built from that adapter with the value 11.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ComposeTabBinding;
import composable.ComposableBlock;

public final class ComposeTabHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final ComposeTabBinding binding;
    public ComposeTabHolder(PlanAdapter adapter, ComposeTabBinding b) {
        super(b.rootView);
        this.adapter = adapter; this.binding = b;
    }
    public final void bindContent() {
        // A fresh block is made on every call and replaces the earlier content.
        binding.composeView.setContent((kotlin.jvm.functions.Function2) new ComposableBlock(-92206888,
                        new PlanAdapterComposable(adapter, 11), true));
    }
}
