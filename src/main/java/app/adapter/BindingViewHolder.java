package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch5.CheckYourEmailBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ShoppingListAdapter adapter;

    public final CheckYourEmailBinding binding;

    public BindingViewHolder(ShoppingListAdapter adapter, CheckYourEmailBinding binding) {
        // The binding's root view must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
