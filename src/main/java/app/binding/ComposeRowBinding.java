/*
 * Pairs a ConstraintLayout row root with the ComposeView inside it; the caller supplies both, and
 * they never change.
 */
package app.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeRowBinding{
    public final ConstraintLayout rootView;
    public final ComposeView composeView;

    public ComposeRowBinding(
            ConstraintLayout rootView,
            ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

}
