/*
 * Pairs an IconLabelBinding with the ShoppingListAdapter that created it, using the binding's root
 * view as the RecyclerView item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ShoppingListAdapter adapter;

    public final IconLabelBinding binding;

    public ItemViewHolder(ShoppingListAdapter adapter, IconLabelBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
