/*
 * Pairs a PlanAdapter with an add-meal item binding and makes the binding's layout view the row's
 * root.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.widgets.AddMealItemBinding;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final AddMealItemBinding binding;
    public ConstraintRowHolder(PlanAdapter adapter, AddMealItemBinding b) {
        // The cast throws ClassCastException unless layout is a ConstraintLayout.
        super((ConstraintLayout) b.layout);
        this.adapter = adapter; this.binding = b;
    }
}
