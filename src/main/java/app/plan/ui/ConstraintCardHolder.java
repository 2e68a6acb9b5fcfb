/*
 * Pairs a WaterContainerAdapter with its binding for one row, using the binding's panel as the
 * row's root view.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.textfield.LiveDataHolder;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final WaterContainerAdapter adapter;
    public final LiveDataHolder binding;
    public ConstraintCardHolder(WaterContainerAdapter adapter, LiveDataHolder b) {
        // The cast needs panel to be a ConstraintLayout; any other view throws ClassCastException
        // when the holder is built.
        super((ConstraintLayout) b.panel);
        this.adapter = adapter; this.binding = b;
    }
}
