package binding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plan list card drawn by Compose (the meal planning banner): the card's root and its
 * ComposeView.
 */
public final class ComposeCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ComposeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
        this.root = rootView;
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
