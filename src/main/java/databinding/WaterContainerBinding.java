/*
 * Wraps an inflated water_container layout in a binding that holds its ConstraintLayout root and
 * two required child views. Every inflate overload inflates without attaching, adds the root to
 * the parent itself when asked, then passes it to bind. bind looks up each child by id and throws
 * on the first one it cannot find.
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
 * View binding for layout/water_container.xml: the root and the views its users reach by id.
 */
public final class WaterContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View imbRemote;

    @NonNull
    public final View imb;

    public WaterContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View imbRemote,
            @NonNull View imb) {
        this.rootView = rootView;
        this.imbRemote = imbRemote;
        this.imb = imb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaterContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes from the XML.
        return inflate(inflater, null, false);
    }

    /** Inflated for [parent]'s layout parameters, not attached (the water row adapter's form). */
    @NonNull
    public static WaterContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static WaterContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // searches the right view; parent only supplies layout params.
        View root = inflater.inflate(R.layout.water_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static WaterContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // which the throw below turns into its resource name.
        missingId: {
            id = R.id.imbRemote;
            View imbRemote = (View) ViewBindings.findChildViewById(rootView, id);
            if (imbRemote == null) {
                break missingId;
            }

            id = R.id.imb;
            View imb = (View) ViewBindings.findChildViewById(rootView, id);
            if (imb == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new WaterContainerBinding((ConstraintLayout) rootView, imbRemote, imb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
