package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch5.CheckYourEmailBinding;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final CheckYourEmailBinding binding;
    public ConstraintRowHolder(PlanAdapter adapter, CheckYourEmailBinding b) {
        // The binding's layout must be a ConstraintLayout; any other view type throws here at
        // construction.
        super((ConstraintLayout) b.layout);
        this.adapter = adapter; this.binding = b;
    }
}
