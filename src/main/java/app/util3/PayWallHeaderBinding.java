/*
 * Holds the pay wall header's root LinearLayout and its back view, found by id. inflate creates
 * the layout and passes it to bind, which returns the binding or throws with the name of the
 * missing id. PayWallBinding.bind also calls bind on the header view it finds in the pay wall
 * layout.
 */
package app.util3;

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
 * View binding for layout/pay_wall_header.xml: the root and the views its users reach by id.
 */
public final class PayWallHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View backLayout;

    public PayWallHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View backLayout) {
        this.rootView = rootView;
        this.backLayout = backLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayWallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayWallHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false here and addView below keep bind working on the header's own root rather
        // than on the parent.
        View root = inflater.inflate(R.layout.pay_wall_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PayWallHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return when the lookup succeeds; a break jumps past it to the throw
        // with id still set to R.id.backLayout.
        missingId: {
            id = R.id.backLayout;
            View backLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, as this cast requires; any other root type throws a
            // ClassCastException.
            return new PayWallHeaderBinding((LinearLayout) rootView, backLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
