package app.ui.callbacks2;

import app.binding.PlanMemberBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanMemberViewHolder extends RecyclerView.ViewHolder {

    public final PlanMemberBinding binding;
    public final RechangeAdapter owner;

    /**
     * The item view is the binding's root, and the adapter reference is kept on the holder beside
     * the binding.
     */
    public PlanMemberViewHolder(RechangeAdapter owner, final PlanMemberBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    /** The footer's binding ({@link #binding}), as the adapter's bind code names it. */
    public PlanMemberBinding getFootBinding() {
        return binding;
    }
}
