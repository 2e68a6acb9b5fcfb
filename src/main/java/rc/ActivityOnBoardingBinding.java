package rc;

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
 * View binding for layout/activity_on_boarding.xml: the root and the views its users reach by id.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActivityOnBoardingToolbarBinding toolbar;

    @NonNull
    public final ActivityOnBoardingProgressIndicatorBinding progressIndicator;

    /** The header include of layout/on_boarding_activity_002e.xml; null in the plain layout. */
    @Nullable
    public final ActivityOnBoardingHeaderBinding headerView;

    /**
     * The form OnBoardingActivity builds from layout/on_boarding_activity_002e.xml (header,
     * progress and toolbar includes).
     */
    public ActivityOnBoardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ActivityOnBoardingHeaderBinding headerView,
            @NonNull ActivityOnBoardingProgressIndicatorBinding progressIndicator,
            @NonNull ActivityOnBoardingToolbarBinding toolbar) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
    }

    public ActivityOnBoardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ActivityOnBoardingToolbarBinding toolbar,
            @NonNull ActivityOnBoardingProgressIndicatorBinding progressIndicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.headerView = null;
    }

    /** The header's include, under the name the onboarding activity gives it (null in the plain layout). */
    public ActivityOnBoardingHeaderBinding getIncludeBinding() {
        return headerView;
    }

    /** The plan picture (image_view_06eb, which the activity requires) and the toolbar. */
    @NonNull
    public ActivityOnBoardingPlanBinding getPlanBinding() {
        return new ActivityOnBoardingPlanBinding(rootView.findViewById(R.id.image_view_06eb), toolbar.toolbar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ActivityOnBoardingToolbarBinding toolbar = ActivityOnBoardingToolbarBinding.bind(toolbarView);

            id = R.id.progressIndicator;
            View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicatorView == null) {
                break missingId;
            }
            ActivityOnBoardingProgressIndicatorBinding progressIndicator = ActivityOnBoardingProgressIndicatorBinding.bind(progressIndicatorView);

            return new ActivityOnBoardingBinding((ConstraintLayout) rootView, toolbar, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
