package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plan list's "see suggestions" row of an empty meal: the root, the tappable
 * container and the divider under it.
 */
public final class SuggestionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    public SuggestionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull View divider) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
