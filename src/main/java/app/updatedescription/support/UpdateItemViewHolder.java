package app.updatedescription.support;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ActivityBinding;
import ui.multiAdapter.MixedListAdapter;

public final class UpdateItemViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;
    public final MixedListAdapter presenter;
    public String primaryText;
    public String secondaryText;

    public UpdateItemViewHolder(MixedListAdapter presenter, ActivityBinding binding) {
        // binding.root must be a ConstraintLayout, or construction throws ClassCastException.
        // primaryText and secondaryText start null.
        super((ConstraintLayout) binding.getRoot());
        this.presenter = presenter;
        this.binding = binding;
    }

}
