package rc;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;

/**
 * The onboarding screen's plan picture and its toolbar, as the onboarding's collectors reach them
 * (OnBoardingStateCollector: kind 1 sets the picture's shadow, kind 2 asks for the toolbar's insets
 * again).
 */
public final class ActivityOnBoardingPlanBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final View toolbar;

    public ActivityOnBoardingPlanBinding(@NonNull ImageView image, @NonNull View toolbar) {
        this.image = image;
        this.toolbar = toolbar;
    }
}
