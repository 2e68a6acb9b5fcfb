package layoutbindings;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a fast row of the fasts list (MultiViewAdapter, mode 3): the row ([container],
 * its root), the progress ring's ComposeView, the dates label and the duration label.
 */
public final class ReportFailedCompletedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView datesText;

    @NonNull
    public final TextView durationText;

    /** The layout variant the row was bound from (8: the fast row). */
    public final int variant;

    public ReportFailedCompletedLayoutBinding(
            @NonNull ConstraintLayout container,
            @NonNull ComposeView composeView,
            @NonNull TextView datesText,
            @NonNull TextView durationText,
            int variant) {
        this.container = container;
        this.composeView = composeView;
        this.datesText = datesText;
        this.durationText = durationText;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }
}
