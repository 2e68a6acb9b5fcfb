/*
 * Holds a PlanAdapter and a servings binding for one row, rooted at the binding's frame view.
 */
package app.plan.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.servings.AdjustServingsBinding;
public final class FrameHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final AdjustServingsBinding binding;
    public FrameHolder(PlanAdapter adapter, AdjustServingsBinding b) {
        // frame must be a FrameLayout or the cast fails at construction.
        super((FrameLayout) b.frame);
        this.adapter = adapter; this.binding = b;
    }
}
