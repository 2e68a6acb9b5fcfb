/*
 * Binds the profile screen's progress container layout, a FrameLayout root with one required
 * FrameLayout child, container. bind is reached either from inflate or from FragmentProfileBinding
 * with the view found under progressContainer, and it throws if that child is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_profile_progress_container.xml: the profile screen's progress overlay
 * (the root and its container, which the profile observer hides once the content is shown).
 */
public final class FragmentProfileProgressContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A child of rootView found by id, not the root itself, though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Keeps both references as given. bind is the shown caller and passes non-null values only.
     */
    public FragmentProfileProgressContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileProgressContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileProgressContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view so bind can cast it. With
        // attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_profile_progress_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentProfileProgressContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // Throws ClassCastException if the view with id container is not a FrameLayout.
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root must also be a FrameLayout, or the cast throws ClassCastException.
            return new FragmentProfileProgressContainerBinding((FrameLayout) rootView, container);
        }
        // Names the missing id in full, for example package:id/container, in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
