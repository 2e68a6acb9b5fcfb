/*
 * A RecyclerView view holder that keeps a DialogPickerBinding and an OptionClickListener together
 * for one row.
 */
package picker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogPickerBinding;
import options.OptionClickListener;

public final class NutritionViewHolder extends RecyclerView.ViewHolder {

    public final OptionClickListener optionClickListener;
    public final DialogPickerBinding binding;

    public NutritionViewHolder(OptionClickListener optionClickListener, DialogPickerBinding binding) {
        // The binding's root is cast to ConstraintLayout, so a binding with any other root type
        // throws ClassCastException here.
        super((ConstraintLayout) binding.getRoot());
        this.optionClickListener = optionClickListener;
        this.binding = binding;
    }
}
