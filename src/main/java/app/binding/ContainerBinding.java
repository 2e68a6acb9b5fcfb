package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only a root ConstraintLayout, with no child view references.
 */
public final class ContainerBinding {
    public final ConstraintLayout rootView;

    public ContainerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

}
