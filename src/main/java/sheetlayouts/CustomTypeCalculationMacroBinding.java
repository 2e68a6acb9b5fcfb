/*
 * Binds custom_type_calculation_macro: inflate builds the view tree and passes its root to bind,
 * which finds the indicator child and hands it on to
 * CustomTypeCalculationMacroIndicatorBinding.bind, so one bind call checks the nested layout's ids
 * too. Each bind ends either in a finished binding or in a NullPointerException naming the missing
 * id.
 */
package sheetlayouts;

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
 * View binding for layout/custom_type_calculation_macro.xml: the root and the views its users reach by id.
 */
public final class CustomTypeCalculationMacroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTypeCalculationMacroIndicatorBinding indicator;

    public CustomTypeCalculationMacroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTypeCalculationMacroIndicatorBinding indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTypeCalculationMacroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTypeCalculationMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the layout's own root rather than the parent;
        // attaching is done by hand just after.
        View root = inflater.inflate(R.layout.custom_type_calculation_macro, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CustomTypeCalculationMacroBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and falls through to the throw below, where id still holds the
        // id whose lookup failed.
        missingId: {
            id = R.id.indicator;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }
            CustomTypeCalculationMacroIndicatorBinding indicator = CustomTypeCalculationMacroIndicatorBinding.bind(indicatorView);

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CustomTypeCalculationMacroBinding((ConstraintLayout) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
