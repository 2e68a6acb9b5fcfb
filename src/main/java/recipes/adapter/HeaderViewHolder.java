/*
 * Holds a HeaderBinding and uses its root as the item view, with no cast and no adapter reference.
 */
package recipes.adapter;

import ic.HeaderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public HeaderViewHolder(HeaderBinding headerBinding) {
        super(headerBinding.getRoot());
        this.binding = headerBinding;
    }
}
