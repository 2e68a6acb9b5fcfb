package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom;

/**
 * View binding for layout/item_list_plan_meal_type.xml, one row of the number-of-meals screen: the
 * meal's name, its percentage field (editText; the row's view holder reads the same field as
 * percentEdit), the calories that percentage gives and a compose slot.
 */
public final class ItemListPlanMealTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EditTextCursorCustom editText;

    @NonNull
    public final TextView mealName;

    /** The percentage field ({@link #editText}) as the view holder names it. */
    @NonNull
    public final EditText percentEdit;

    /** The percentage field ({@link #editText}) as the percentage watcher names it. */
    @NonNull
    public final EditTextCursorCustom valueInput;

    public ItemListPlanMealTypeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView caloriesText,
            @NonNull ComposeView composeView,
            @NonNull EditTextCursorCustom editText,
            @NonNull TextView mealName) {
        this.rootView = rootView;
        this.caloriesText = caloriesText;
        this.composeView = composeView;
        this.editText = editText;
        this.mealName = mealName;
        this.percentEdit = editText;
        this.valueInput = editText;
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
            id = R.id.caloriesText;
            TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.editText;
            EditTextCursorCustom editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.mealName;
            TextView mealName = ViewBindings.findChildViewById(rootView, id);
            if (mealName == null) {
                break missingId;
            }

            return new ItemListPlanMealTypeBinding((ConstraintLayout) rootView, caloriesText, composeView, editText, mealName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
