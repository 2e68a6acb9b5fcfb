/*
 * Row holder for a DialogPickerBinding, keeping the MultiViewAdapter that created it.
 */
package app.plan.ui;

import adapter.MultiViewAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogPickerBinding;

/**
 * ViewHolder that keeps its binding and its adapter.
 */
public final class DialogPickerViewHolder extends RecyclerView.ViewHolder {
    public final DialogPickerBinding binding;

    public final MultiViewAdapter viewModel;
    public DialogPickerViewHolder(MultiViewAdapter viewModel, DialogPickerBinding binding) {
        // The binding's rootView must be a ConstraintLayout; any other view type makes this cast
        // throw ClassCastException during construction.
        super((ConstraintLayout) binding.rootView);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
