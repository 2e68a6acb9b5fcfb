/*
 * Holds the two checked child views of the empty-state layout. It is built either through inflate,
 * for standalone use, or by FragmentRechangeBinding.bind, which passes in the view it found under
 * the id emptyState. Either way bind looks up emptyStateContainer, then emptyStateImage, and
 * throws a NullPointerException naming the first that is absent.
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
 * View binding for layout/fragment_rechange_empty_state.xml: the root and the views its users reach by id.
 */
public final class FragmentRechangeEmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View emptyStateContainer;

    @NonNull
    public final View emptyStateImage;

    public FragmentRechangeEmptyStateBinding(
            @NonNull LinearLayout rootView,
            @NonNull View emptyStateContainer,
            @NonNull View emptyStateImage) {
        this.rootView = rootView;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateImage = emptyStateImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechangeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechangeEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; a true attachToParent requires a
        // non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_rechange_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentRechangeEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the later lookup and the constructor and lands on the throw, with id
        // still naming the failed lookup.
        missingId: {
            // Checked first, so when both ids are missing the message names emptyStateContainer.
            id = R.id.emptyStateContainer;
            View emptyStateContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer == null) {
                break missingId;
            }

            id = R.id.emptyStateImage;
            View emptyStateImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImage == null) {
                break missingId;
            }

            // When reached through the include in fragment_rechange, the included layout's root
            // must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentRechangeEmptyStateBinding((LinearLayout) rootView, emptyStateContainer, emptyStateImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
