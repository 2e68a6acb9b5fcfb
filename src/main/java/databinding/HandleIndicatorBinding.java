/*
 * Holds the three child views of handle_indicator, under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind looks up bottomComposeView, iconView and mainComposeView in that
 * order inside a labeled block, then either constructs the binding or throws with the name of the
 * first missing id. All three children are typed as plain View, so bind checks only that each id
 * exists, not its class.
 */
package databinding;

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
 * View binding for layout/handle_indicator.xml: the root and the views its users reach by id.
 */
public final class HandleIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomComposeView;

    @NonNull
    public final View iconView;

    @NonNull
    public final View mainComposeView;

    /**
     * Public, and it stores the views as given without checks. All three share the View type, so
     * swapped arguments still compile.
     */
    public HandleIndicatorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomComposeView,
            @NonNull View iconView,
            @NonNull View mainComposeView) {
        this.rootView = rootView;
        this.bottomComposeView = bottomComposeView;
        this.iconView = iconView;
        this.mainComposeView = mainComposeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are ignored, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandleIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's ConstraintLayout root is what bind
        // receives.
        View root = inflater.inflate(R.layout.handle_indicator, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static HandleIndicatorBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottomComposeView;
            View bottomComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomComposeView == null) {
                break missingId;
            }

            id = R.id.iconView;
            View iconView = (View) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.mainComposeView;
            View mainComposeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (mainComposeView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new HandleIndicatorBinding((ConstraintLayout) rootView, bottomComposeView, iconView, mainComposeView);
        }
        // Reached only through a break. For example, if only mainComposeView is absent, the two
        // views found before it are dropped and the message names mainComposeView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
