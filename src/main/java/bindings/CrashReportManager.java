package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding the teams onboarding screens build by hand (the decompiler named it
 * CrashReportManager): the root and six views in the order the screen looks them up, as
 * secondView ... seventhView. The onboarding pager passes its content layout, page indicator, next
 * button, two titles and the ViewPager2; the user profile screen its save button, name field,
 * progress bar and the picture views.
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View sixthView;

    @NonNull
    public final View seventhView;

    public CrashReportManager(
            @NonNull View root,
            @NonNull View secondView,
            @NonNull View thirdView,
            @NonNull View fourthView,
            @NonNull View fifthView,
            @NonNull View sixthView,
            @NonNull View seventhView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
