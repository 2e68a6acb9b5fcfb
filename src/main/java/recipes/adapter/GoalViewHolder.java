/*
 * A RecyclerView row holder for FilterListAdapter that keeps the adapter and a DialogPickerBinding
 * whose root becomes the item view.
 */
package recipes.adapter;

import dialogs.DialogPickerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GoalViewHolder extends RecyclerView.ViewHolder {
    public final FilterListAdapter adapter;
    public final DialogPickerBinding binding;

    public GoalViewHolder(FilterListAdapter filterListAdapter, DialogPickerBinding dialogPickerBinding) {
        // The root must be a ConstraintLayout, or the cast throws.
        super((ConstraintLayout) dialogPickerBinding.getRoot());
        this.adapter = filterListAdapter;
        this.binding = dialogPickerBinding;
    }
}
