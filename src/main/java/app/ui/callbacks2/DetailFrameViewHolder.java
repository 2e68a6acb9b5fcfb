package app.ui.callbacks2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import Ia.FragmentOnboardingLastDataBinding;
public final class DetailFrameViewHolder extends RecyclerView.ViewHolder {

    public final FragmentOnboardingLastDataBinding binding;
    public final RechangeAdapter owner;

    public DetailFrameViewHolder(RechangeAdapter owner, FragmentOnboardingLastDataBinding binding) {
        // The root is cast to FrameLayout, so a layout whose root is any other view type throws
        // ClassCastException here.
        super((FrameLayout) binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    /** The adapter the row belongs to ({@link #owner}), as the adapter's bind code names it. */
    public RechangeAdapter getParent() {
        return owner;
    }
}
