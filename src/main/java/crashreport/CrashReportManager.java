package crashreport;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a card of the plan's banner carousel (FeedAdapter) as FeedItemViewHolder holds it: the
 * card's root, a ConstraintLayout.
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public CrashReportManager(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
