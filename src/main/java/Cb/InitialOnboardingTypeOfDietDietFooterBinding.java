/*
 * Wraps the footer layout of the diet-type onboarding step: a LinearLayout root and one child view
 * found by id. inflate inflates the layout and hands the root to bind, which either builds the
 * binding or throws naming the missing id. The diet-type screen's binding calls bind on the footer
 * view it finds.
 */
package Cb;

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
 * View binding for layout/initial_onboarding_type_of_diet_diet_footer.xml: the root and the views its users reach by id.
 */
public final class InitialOnboardingTypeOfDietDietFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View footerView;

    public InitialOnboardingTypeOfDietDietFooterBinding(
            @NonNull LinearLayout rootView,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitialOnboardingTypeOfDietDietFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitialOnboardingTypeOfDietDietFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and is done by addView, so the root itself, not the parent,
        // reaches bind. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.initial_onboarding_type_of_diet_diet_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static InitialOnboardingTypeOfDietDietFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footerView;
            View footerView = (View) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast assumes the footer's top element is a LinearLayout; any other root type
            // fails here with ClassCastException rather than the missing-id message.
            return new InitialOnboardingTypeOfDietDietFooterBinding((LinearLayout) rootView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
