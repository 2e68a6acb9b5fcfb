/*
 * Pairs a FeedAdapter with a card action binding and uses the binding's root view as the row's
 * view.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardActionBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final CardActionBinding binding;
    public ItemHolder(FeedAdapter adapter, CardActionBinding b) {
        super(b.rootView);
        this.adapter = adapter; this.binding = b;
    }
}
