/*
 * Holds the root ConstraintLayout and the toolbar of activity_text_to_food. Both inflate overloads
 * create the layout, add it to a parent only when asked, and hand it to bind. bind looks the
 * toolbar up by id and either returns the binding or throws naming the id it could not find.
 */
package foodbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_text_to_food.xml: the root and the views its users reach by id.
 */
public final class ActivityTextToFoodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public ActivityTextToFoodBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextToFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextToFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the view is added at most once, by the next
        // step; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_text_to_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityTextToFoodBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and leaves id holding the id that
        // was not found, for the error message below.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new ActivityTextToFoodBinding((ConstraintLayout) rootView, toolbar);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
