/*
 * Inflates or wraps the diet-type onboarding layout and keeps typed references to its root
 * ConstraintLayout, an overlay view, five layout views and a nested footer binding. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and binds the footer
 * through the footer binding's own bind. It builds the instance only when all seven lookups
 * succeed; otherwise it throws naming the id that failed. Callers either inflate through this
 * class or pass an already inflated root to bind.
 */
package Cb;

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
 * View binding for layout/initial_onboarding_type_of_diet.xml: the root and the views its users reach by id.
 */
public final class InitialOnboardingTypeOfDietBinding implements ViewBinding {
    /**
     * getRoot returns this. bind casts the passed root to ConstraintLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View overlayView;

    /**
     * Holds the footer's binding rather than its view, so callers reach the footer's child through
     * dietFooter.footerView; its root is the view found under R.id.dietFooter.
     */
    @NonNull
    public final InitialOnboardingTypeOfDietDietFooterBinding dietFooter;

    @NonNull
    public final View recommendedLayout;

    @NonNull
    public final View highProteinLayout;

    @NonNull
    public final View lowFatLayout;

    @NonNull
    public final View lowCarbsLayout;

    @NonNull
    public final View ketoLayout;

    public InitialOnboardingTypeOfDietBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View overlayView,
            @NonNull InitialOnboardingTypeOfDietDietFooterBinding dietFooter,
            @NonNull View recommendedLayout,
            @NonNull View highProteinLayout,
            @NonNull View lowFatLayout,
            @NonNull View lowCarbsLayout,
            @NonNull View ketoLayout) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.dietFooter = dietFooter;
        this.recommendedLayout = recommendedLayout;
        this.highProteinLayout = highProteinLayout;
        this.lowFatLayout = lowFatLayout;
        this.lowCarbsLayout = lowCarbsLayout;
        this.ketoLayout = ketoLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitialOnboardingTypeOfDietBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitialOnboardingTypeOfDietBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attach is always false. Attaching
        // happens below through addView, so bind receives the inflated root itself rather than the
        // parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.initial_onboarding_type_of_diet, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static InitialOnboardingTypeOfDietBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump past the return to the shared throw
        // below, with id still holding the id that was not found.
        missingId: {
            id = R.id.overlayView;
            View overlayView = (View) ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.dietFooter;
            View dietFooterView = ViewBindings.findChildViewById(rootView, id);
            if (dietFooterView == null) {
                break missingId;
            }
            // Runs only after the footer view is found. If the footer's own child is missing, the
            // nested bind throws with that child's id instead of reaching the throw here.
            InitialOnboardingTypeOfDietDietFooterBinding dietFooter = InitialOnboardingTypeOfDietDietFooterBinding.bind(dietFooterView);

            id = R.id.recommendedLayout;
            View recommendedLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (recommendedLayout == null) {
                break missingId;
            }

            id = R.id.highProteinLayout;
            View highProteinLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (highProteinLayout == null) {
                break missingId;
            }

            id = R.id.lowFatLayout;
            View lowFatLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (lowFatLayout == null) {
                break missingId;
            }

            id = R.id.lowCarbsLayout;
            View lowCarbsLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (lowCarbsLayout == null) {
                break missingId;
            }

            id = R.id.ketoLayout;
            View ketoLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (ketoLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. For example, if lowFatLayout is
            // absent, id is left as R.id.lowFatLayout and the lowCarbsLayout and ketoLayout
            // lookups never run.
            return new InitialOnboardingTypeOfDietBinding((ConstraintLayout) rootView, overlayView, dietFooter, recommendedLayout, highProteinLayout, lowFatLayout, lowCarbsLayout, ketoLayout);
        }
        // getResourceName gives the full package:type/name form of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
