package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;

public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
    public final WaterContainerAdapter adapter;
    public final ViewUtils binding;
    public ConstraintPanelHolder(WaterContainerAdapter adapter, ViewUtils b) {
        // The binding's layout must be a ConstraintLayout, or construction throws on this cast.
        super((ConstraintLayout) b.layout);
        this.adapter = adapter; this.binding = b;
    }
}
