/*
 * Binds custom_type_calculation_macro_indicator, the part CustomTypeCalculationMacroBinding
 * reaches through its indicator id. bind looks up six children in a fixed order, setting id before
 * each lookup, and binds includeIndicator further through SheetIndicatorBinding while the other
 * five stay plain Views. Only when all six are found does it build the binding, so its fields all
 * hold found views.
 */
package sheetlayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/custom_type_calculation_macro_indicator.xml: the root and the views its users reach by id.
 */
public final class CustomTypeCalculationMacroIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View backgroundGradient;

    @NonNull
    public final SheetIndicatorBinding includeIndicator;

    @NonNull
    public final View layoutBackgroundCustomDailyMacros;

    @NonNull
    public final View typeCalculationMacroVariety;

    @NonNull
    public final View typeCalculationMacroVarietyInitials;

    @NonNull
    public final View typeCalculationMacroVarietySatisfaction;

    public CustomTypeCalculationMacroIndicatorBinding(
            @NonNull LinearLayout rootView,
            @NonNull View backgroundGradient,
            @NonNull SheetIndicatorBinding includeIndicator,
            @NonNull View layoutBackgroundCustomDailyMacros,
            @NonNull View typeCalculationMacroVariety,
            @NonNull View typeCalculationMacroVarietyInitials,
            @NonNull View typeCalculationMacroVarietySatisfaction) {
        this.rootView = rootView;
        this.backgroundGradient = backgroundGradient;
        this.includeIndicator = includeIndicator;
        this.layoutBackgroundCustomDailyMacros = layoutBackgroundCustomDailyMacros;
        this.typeCalculationMacroVariety = typeCalculationMacroVariety;
        this.typeCalculationMacroVarietyInitials = typeCalculationMacroVarietyInitials;
        this.typeCalculationMacroVarietySatisfaction = typeCalculationMacroVarietySatisfaction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTypeCalculationMacroIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTypeCalculationMacroIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root handed to bind is the layout's own LinearLayout, not the
        // parent; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_type_calculation_macro_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CustomTypeCalculationMacroIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and falls through to the throw, where id still
        // holds the id whose lookup failed, because each step sets id before it looks.
        missingId: {
            // The order matters for which id is reported: with several views absent, the earliest
            // in this sequence is the one named.
            id = R.id.backgroundGradient;
            View backgroundGradient = (View) ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradient == null) {
                break missingId;
            }

            // For example, if includeIndicator is found but its notch is not, the exception comes
            // from SheetIndicatorBinding.bind and names notch, and the lookups after this one
            // never run.
            id = R.id.includeIndicator;
            View includeIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (includeIndicatorView == null) {
                break missingId;
            }
            SheetIndicatorBinding includeIndicator = SheetIndicatorBinding.bind(includeIndicatorView);

            id = R.id.layoutBackgroundCustomDailyMacros;
            View layoutBackgroundCustomDailyMacros = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutBackgroundCustomDailyMacros == null) {
                break missingId;
            }

            id = R.id.typeCalculationMacroVariety;
            View typeCalculationMacroVariety = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeCalculationMacroVariety == null) {
                break missingId;
            }

            id = R.id.typeCalculationMacroVarietyInitials;
            View typeCalculationMacroVarietyInitials = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeCalculationMacroVarietyInitials == null) {
                break missingId;
            }

            id = R.id.typeCalculationMacroVarietySatisfaction;
            View typeCalculationMacroVarietySatisfaction = (View) ViewBindings.findChildViewById(rootView, id);
            if (typeCalculationMacroVarietySatisfaction == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new CustomTypeCalculationMacroIndicatorBinding((LinearLayout) rootView, backgroundGradient, includeIndicator, layoutBackgroundCustomDailyMacros, typeCalculationMacroVariety, typeCalculationMacroVarietyInitials, typeCalculationMacroVarietySatisfaction);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
