/*
 * Holds a RecyclerView row built from a CardActionBinding, using the binding's rootView as the
 * item view and keeping a reference to the FeedAdapter that created it.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardActionBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class CardActionViewHolder extends RecyclerView.ViewHolder {
    public final CardActionBinding binding;

    public final FeedAdapter owner;
    public CardActionViewHolder(FeedAdapter owner, CardActionBinding binding) {
        super(binding.rootView);
        this.owner = owner;
        this.binding = binding;
    }
}
