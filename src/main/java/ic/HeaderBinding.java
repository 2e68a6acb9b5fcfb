package ic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/header.xml: the root and the views its users reach by id.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The row of the header's action (back), which screens make clickable. */
    @NonNull
    public final LinearLayout actionRow;

    /** The header's back row (actionRow), under the name the plan configuration's sheets use. */
    @NonNull
    public final LinearLayout btnBack;

    public HeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionRow) {
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.btnBack = actionRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.id.actionRow;
        LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
        if (actionRow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new HeaderBinding((ConstraintLayout) rootView, actionRow);
    }
}
