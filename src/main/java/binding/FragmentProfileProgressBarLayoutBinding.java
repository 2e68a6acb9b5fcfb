/*
 * Binds the profile screen's progress bar layout, whose root is a LinearLayout holding one
 * required child, groupProgressBarDefault. FragmentProfileBinding calls bind with the view it
 * finds under progressBarLayout, so a missing child here also stops that larger bind.
 */
package binding;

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
 * View binding for layout/fragment_profile_progress_bar_layout.xml: the root and the views its users reach by id.
 */
public final class FragmentProfileProgressBarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Plain View, so bind checks presence only. Callers cast if they need more.
     */
    @NonNull
    public final View groupProgressBarDefault;

    public FragmentProfileProgressBarLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull View groupProgressBarDefault) {
        this.rootView = rootView;
        this.groupProgressBarDefault = groupProgressBarDefault;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself, which bind casts. Attachment happens on the next
        // lines only when asked for.
        View root = inflater.inflate(R.layout.fragment_profile_progress_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentProfileProgressBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any failure message names groupProgressBarDefault.
            id = R.id.groupProgressBarDefault;
            View groupProgressBarDefault = (View) ViewBindings.findChildViewById(rootView, id);
            if (groupProgressBarDefault == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a LinearLayout, for
            // instance when a view of another type carries the progressBarLayout id in the profile
            // screen.
            return new FragmentProfileProgressBarLayoutBinding((LinearLayout) rootView, groupProgressBarDefault);
        }
        // Produces the full entry name, such as package:id/groupProgressBarDefault, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
