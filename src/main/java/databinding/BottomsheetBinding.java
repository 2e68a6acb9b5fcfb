/*
 * Holds typed references to the bottom sheet layout's views: a ConstraintLayout root, the cancel
 * and confirm views, and the two goal text views. Both inflate overloads end in bind. bind finds
 * each view by id under the root and passes them all to the constructor. A missing id aborts with
 * a NullPointerException that names that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/bottomsheet.xml: the root and the views its users reach by id.
 */
public final class BottomsheetBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View cancelView;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final TextView tvCurrentGoals;

    @NonNull
    public final TextView tvNewGoals;

    public BottomsheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View cancelView,
            @NonNull View confirmButton,
            @NonNull TextView tvCurrentGoals,
            @NonNull TextView tvNewGoals) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.confirmButton = confirmButton;
        this.tvCurrentGoals = tvCurrentGoals;
        this.tvNewGoals = tvNewGoals;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards makes root the inflated view itself, not the
        // parent that LayoutInflater returns when it attaches. Passing parent still applies the
        // root's layout params. With attachToParent true, parent must be non-null, because addView
        // is called on it.
        View root = inflater.inflate(R.layout.bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static BottomsheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a break leaves this block, the code
        // below therefore reports the first id not found, and the later ids are never searched.
        missingId: {
            id = R.id.cancelView;
            View cancelView = (View) ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            View confirmButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.tvCurrentGoals;
            TextView tvCurrentGoals = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentGoals == null) {
                break missingId;
            }
            id = R.id.tvNewGoals;
            TextView tvNewGoals = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewGoals == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new BottomsheetBinding((ConstraintLayout) rootView, cancelView, confirmButton, tvCurrentGoals, tvNewGoals);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
