/*
 * Holds one shopping-list row: the ShoppingListAdapter that created it and its generated binding,
 * whose root view becomes the RecyclerView item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FShoppingListItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ShoppingListAdapter adapter;

    public final FShoppingListItemBinding binding;

    public BindingViewHolder(ShoppingListAdapter adapter, FShoppingListItemBinding binding) {
        // A root view that is not a ConstraintLayout throws ClassCastException here.
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
