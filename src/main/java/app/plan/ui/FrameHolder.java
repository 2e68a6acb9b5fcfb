package app.plan.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogPickerBinding;
public final class FrameHolder extends RecyclerView.ViewHolder {
    public final PlanAdapter adapter;
    public final DialogPickerBinding binding;
    public FrameHolder(PlanAdapter adapter, DialogPickerBinding b) {
        // The binding's frame must be a FrameLayout; any other view type throws here.
        super((FrameLayout) b.frame);
        this.adapter = adapter; this.binding = b;
    }
}
