package rc;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the onboarding's header include (layout/activity_on_boarding_header.xml), a
 * single view that no code reaches into. layoutKind is the number the minified build gave this
 * binding among the single-view bindings it merged into one class (16).
 */
public final class ActivityOnBoardingHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final int layoutKind;

    public ActivityOnBoardingHeaderBinding(@NonNull View rootView, int layoutKind) {
        this.rootView = rootView;
        this.layoutKind = layoutKind;
    }

    /** The include's view, as the onboarding's insets request names it. */
    @NonNull
    public View getView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
