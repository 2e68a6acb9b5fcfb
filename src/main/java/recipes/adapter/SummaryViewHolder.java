/*
 * A RecyclerView row holder for FilterListAdapter. It keeps the adapter and an IconLabelBinding,
 * and the binding's rootView is passed uncast as the item view.
 */
package recipes.adapter;

import app.binding.IconLabelBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final FilterListAdapter adapter;
    public final IconLabelBinding binding;

    public SummaryViewHolder(FilterListAdapter filterListAdapter, IconLabelBinding iconLabelBinding) {
        super(iconLabelBinding.rootView);
        this.adapter = filterListAdapter;
        this.binding = iconLabelBinding;
    }
}
