/*
 * Ties a PlanAdapter to a binding whose panel becomes the row's root view. The holder keeps both
 * for the adapter's later binding work.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.textfield.LiveDataHolder;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final LiveDataHolder binding;
    public ConstraintItemHolder(PlanAdapter adapter, LiveDataHolder b) {
        // The panel must be a ConstraintLayout for this cast to succeed.
        super((ConstraintLayout) b.panel);
        this.adapter = adapter; this.binding = b;
    }
}
