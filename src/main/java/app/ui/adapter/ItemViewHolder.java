/*
 * Holds one row's view binding and the adapter the row belongs to.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ActivityBinding;
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ActivityBinding binding;

    public ItemViewHolder(ItemAdapter itemAdapter, ActivityBinding itemShowLayoutBinding) {
        // The binding's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        super((ConstraintLayout) itemShowLayoutBinding.getRoot());
        this.adapter = itemAdapter;
        this.binding = itemShowLayoutBinding;
    }
}
