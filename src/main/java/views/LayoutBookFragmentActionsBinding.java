package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/layout_book_fragment_actions.xml: the root and the views its users reach by id.
 */
public final class LayoutBookFragmentActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The group of the paywall's action buttons, shown once the paywall is set up. */
    @NonNull
    public final Group groupActions;

    public LayoutBookFragmentActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group groupActions) {
        this.rootView = rootView;
        this.groupActions = groupActions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookFragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookFragmentActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_book_fragment_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static LayoutBookFragmentActionsBinding bind(@NonNull View rootView) {
        int id = R.id.groupActions;
        Group groupActions = ViewBindings.findChildViewById(rootView, id);
        if (groupActions == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutBookFragmentActionsBinding((ConstraintLayout) rootView, groupActions);
    }
}
