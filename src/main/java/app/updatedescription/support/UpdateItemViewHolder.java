package app.updatedescription.support;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.item.ItemBinding;
import ui.multiAdapter.MixedListAdapter;

public final class UpdateItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final MixedListAdapter presenter;
    public String primaryText;
    public String secondaryText;

    public UpdateItemViewHolder(MixedListAdapter presenter, ItemBinding binding) {
        // binding.root must be a ConstraintLayout, or construction throws ClassCastException.
        // primaryText and secondaryText start null.
        super((ConstraintLayout) binding.getRoot());
        this.presenter = presenter;
        this.binding = binding;
    }

    /** The entry's subtitle, as the adapter reads and writes it (kept in primaryText). */
    public String getSubTitle() {
        return primaryText;
    }

    public void setSubTitle(String subTitle) {
        this.primaryText = subTitle;
    }

    /** The entry's image URL, as the adapter reads and writes it (kept in secondaryText). */
    public String getImage() {
        return secondaryText;
    }

    public void setImage(String image) {
        this.secondaryText = image;
    }

}
