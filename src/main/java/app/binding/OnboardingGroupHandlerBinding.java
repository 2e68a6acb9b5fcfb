/*
 * Binds a layout whose LinearLayout root holds one required view with id target. inflate loads the
 * layout and hands the root to bind, which looks up that single view and stores it with the root.
 * If the root lacks that view, bind throws a NullPointerException that names the id.
 */
package app.binding;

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
 * View binding for layout/onboarding_group_handler.xml: the root and the views its users reach by id.
 */
public final class OnboardingGroupHandlerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View target;

    /**
     * bind calls this only after the target lookup succeeds; the fields are final, so a binding
     * never changes its views.
     */
    public OnboardingGroupHandlerBinding(
            @NonNull LinearLayout rootView,
            @NonNull View target) {
        this.rootView = rootView;
        this.target = target;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingGroupHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingGroupHandlerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can build the root's layout params; attaching is done
        // below so that bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.onboarding_group_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingGroupHandlerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.target;
            // The view is kept as a plain View, so callers cast it if they need a specific widget
            // type.
            View target = (View) ViewBindings.findChildViewById(rootView, id);
            if (target == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new OnboardingGroupHandlerBinding((LinearLayout) rootView, target);
        }
        // Reached only by the break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
