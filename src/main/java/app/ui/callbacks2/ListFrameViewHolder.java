/*
 * Row holder keeping its owning RechangeAdapter and the CompareFoodBinding whose root becomes the
 * item view.
 */
package app.ui.callbacks2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompareFoodBinding;

public final class ListFrameViewHolder extends RecyclerView.ViewHolder {

    public final CompareFoodBinding binding;
    public final RechangeAdapter owner;

    public ListFrameViewHolder(RechangeAdapter owner, CompareFoodBinding binding) {
        // Throws ClassCastException unless the binding root is a FrameLayout.
        super((FrameLayout) binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
