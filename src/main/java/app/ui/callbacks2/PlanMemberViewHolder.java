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
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
