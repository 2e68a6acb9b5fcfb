/*
 * Holds the coordinator root of a new-feature sheet and five of its children, each set once by the
 * constructor; the root is private, so getRoot is the only way to reach it.
 */
package bottomsheets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the new-feature sheets (CoachBottomSheet, GeassBottomSheet): the root and the
 * views the sheets reach after their onCreateView has checked every child id.
 */
public final class FeatureSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final ImageView ivHeaderIcon;

    @NonNull
    public final View handleBar;

    @NonNull
    public final View viewTop;

    @NonNull
    public final View viewBottom;

    public FeatureSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnNo,
            @NonNull ImageView ivHeaderIcon, @NonNull View handleBar, @NonNull View viewTop,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.ivHeaderIcon = ivHeaderIcon;
        this.handleBar = handleBar;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
    }

    /**
     * The covariant return gives callers the CoordinatorLayout directly, without casting the View
     * that ViewBinding declares.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
