package holderbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding (under the name the minifier left) of a food row of the database tab's list, as
 * adapter.MealViewHolder uses it: the row's root, which takes the row's clicks. Written from that
 * caller; no inflater names the row's layout, so it binds a row view it is given.
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private CrashReportManager(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrashReportManager bind(@NonNull View rootView) {
        return new CrashReportManager((ConstraintLayout) rootView);
    }
}
