/*
 * Wraps an already inflated row container so callers reach its root and the clickable rowLayout
 * child as typed fields; the caller inflates the layout and hands its root to bind.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for the rowContainer block of layout/teams_result.xml: the container and the
 * clickable row inside it (rowLayout).
 */
public final class RowContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rowLayout;

    public RowContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowContainerBinding bind(@NonNull View rootView) {
        int id = R.id.rowLayout;
        // The lookup searches only below rootView, and a null result means the layout lacks the
        // row.
        ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the passed root itself to be a ConstraintLayout; any other root fails
        // with ClassCastException.
        return new RowContainerBinding((ConstraintLayout) rootView, rowLayout);
    }
}
