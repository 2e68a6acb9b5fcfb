/*
 * Holds one row of a WaterContainerAdapter. The row's root is the water container binding's root
 * view.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.WaterContainerBinding;

public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
    public final WaterContainerAdapter adapter;
    public final WaterContainerBinding binding;
    public ConstraintPanelHolder(WaterContainerAdapter adapter, WaterContainerBinding b) {
        // rootView is cast, so a root of any other layout type fails here with ClassCastException.
        super((ConstraintLayout) b.rootView);
        this.adapter = adapter; this.binding = b;
    }
}
