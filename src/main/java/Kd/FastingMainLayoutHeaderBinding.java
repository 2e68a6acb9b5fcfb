/*
 * Inflates the header layout, or wraps a layout already inflated, and exposes its LinearLayout
 * root and the child view with id group. The child must be a descendant of that root, or bind
 * throws.
 */
package Kd;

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
 * View binding for layout/fasting_main_layout_header.xml: the root and the views its users reach by id.
 */
public final class FastingMainLayoutHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View group;

    public FastingMainLayoutHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View group) {
        this.rootView = rootView;
        this.group = group;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastingMainLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastingMainLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards gives the root the parent's
        // layout params. Whether to attach is still left to the caller.
        View root = inflater.inflate(R.layout.fasting_main_layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FastingMainLayoutHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group;
            View group = (View) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // The cast requires that the view handed to bind be the layout's LinearLayout root.
            // Any other root type fails here with a ClassCastException.
            return new FastingMainLayoutHeaderBinding((LinearLayout) rootView, group);
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message, so the exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
