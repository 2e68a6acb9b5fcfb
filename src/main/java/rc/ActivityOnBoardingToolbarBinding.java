/*
 * Turns an inflated activity_on_boarding_toolbar layout into a typed holder of its LinearLayout
 * root, its back button and its Toolbar. Inflation always ends in bind, which looks up the back
 * button first and then the toolbar. ActivityOnBoardingBinding.bind calls this bind on its toolbar
 * include, and its getPlanBinding passes this binding's toolbar field on to the plan binding.
 */
package rc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_on_boarding_toolbar.xml: the root and the views its users reach by id.
 */
public final class ActivityOnBoardingToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final Toolbar toolbar;

    public ActivityOnBoardingToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull View backButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; the one-argument
        // overload passes false and never adds it to a parent.
        View root = inflater.inflate(R.layout.activity_on_boarding_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityOnBoardingToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The back button is checked first, so when both views are missing the error names
            // only backButton.
            id = R.id.backButton;
            // Kept as a plain View, so any view type under this id is accepted, while the toolbar
            // below must be an androidx Toolbar.
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // id is overwritten before each lookup so that a break carries the id of whichever
            // view was missing.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityOnBoardingToolbarBinding((LinearLayout) rootView, backButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
