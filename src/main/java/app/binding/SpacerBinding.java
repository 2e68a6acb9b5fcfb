package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plan list's bottom spacer row: the root and the spacer view whose height the
 * holder sets.
 */
public final class SpacerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View viewSpacer;

    public SpacerBinding(@NonNull ConstraintLayout rootView, @NonNull View viewSpacer) {
        this.rootView = rootView;
        this.viewSpacer = viewSpacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
