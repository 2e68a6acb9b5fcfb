/*
 * Keeps a PlanAdapter and an exercise cell binding together for one row. The binding's layout view
 * is the row's root.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cells.ExerciseCellBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final ExerciseCellBinding binding;
    public ConstraintHolder(PlanAdapter adapter, ExerciseCellBinding b) {
        // Construction throws ClassCastException if layout is not a ConstraintLayout.
        super((ConstraintLayout) b.layout);
        this.adapter = adapter;
        this.binding = b;
    }
}
