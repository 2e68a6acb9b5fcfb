package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/item_list_plan_meal_type.xml: the root and the views its users reach by id.
 */
public final class ItemListPlanMealTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View composeView;

    @NonNull
    public final View editText;

    public ItemListPlanMealTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View composeView,
            @NonNull View editText) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListPlanMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListPlanMealTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_plan_meal_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ItemListPlanMealTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.composeView;
            View composeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.editText;
            View editText = (View) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new ItemListPlanMealTypeBinding((ConstraintLayout) rootView, composeView, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
