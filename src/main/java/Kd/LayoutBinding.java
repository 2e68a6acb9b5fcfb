/*
 * Inflates or wraps a ConstraintLayout root and looks up two required children: a
 * FragmentContainerView with id nav_host_fragment_container and a ProgressBar with id progressBar.
 * Both inflate overloads end in bind. bind checks the children in that order and builds the
 * binding only when both are found. Otherwise it throws, naming the first absent id.
 */
package Kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_pelne_tec.xml (PelneTecActivity): the root, the navigation host
 * of the share screens and the progress shown while the meal's picture uploads.
 */
public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragmentContainer;

    @NonNull
    public final ProgressBar progressBar;

    public LayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragmentContainer,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.navHostFragmentContainer = navHostFragmentContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent true calls addView on it, so
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pelne_tec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nav_host_fragment_container;
            // The generic lookup casts to the assigned type. A view with this id that is not a
            // FragmentContainerView fails here with a ClassCastException rather than returning
            // null.
            FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentContainer == null) {
                break missingId;
            }
            // id is reassigned before each lookup. If only progressBar is missing, the message
            // after the block names progressBar and not the nav host id.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new LayoutBinding((ConstraintLayout) rootView, navHostFragmentContainer, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
