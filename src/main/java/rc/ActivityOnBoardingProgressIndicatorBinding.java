/*
 * Turns an inflated activity_on_boarding_progress_indicator layout into a typed holder of its
 * LinearLayout root and its LinearProgressIndicator. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and then hand the root to bind, the one
 * place the child is looked up. ActivityOnBoardingBinding.bind also calls bind directly on the
 * progressIndicator include it finds.
 */
package rc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_on_boarding_progress_indicator.xml: the root and the views its users reach by id.
 */
public final class ActivityOnBoardingProgressIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearProgressIndicator indeterminateViewProgressBar;

    public ActivityOnBoardingProgressIndicatorBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearProgressIndicator indeterminateViewProgressBar) {
        this.rootView = rootView;
        this.indeterminateViewProgressBar = indeterminateViewProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent, so
        // bind always receives the LinearLayout; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_on_boarding_progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityOnBoardingProgressIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indeterminateViewProgressBar;
            // findChildViewById searches below the root by id; a view of another type under this
            // id fails the cast instead of reaching the missing-view message.
            LinearProgressIndicator indeterminateViewProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indeterminateViewProgressBar == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a LinearLayout.
            return new ActivityOnBoardingProgressIndicatorBinding((LinearLayout) rootView, indeterminateViewProgressBar);
        }
        // Reached only through the break, with id still holding the id that was not found, so the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
