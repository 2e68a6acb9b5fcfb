package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the plan list's dashboard row: the pager of the day's dashboards (calories, macros
 * and, with fasting on, fasting), the three buttons that switch its page, the page indicator with
 * one dot a page, and the container hidden in cooking mode. kind is the row's kind (2).
 */
public final class DashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cookingModeContainer;

    @NonNull
    public final ViewPager2 dashboardPager;

    @NonNull
    public final FrameLayout eatingModeButton;

    @NonNull
    public final ImageView caloriesDot;

    @NonNull
    public final ImageView macrosDot;

    @NonNull
    public final ImageView fastingDot;

    @NonNull
    public final LinearLayout pagerIndicator;

    @NonNull
    public final FrameLayout fastingButton;

    @NonNull
    public final FrameLayout focusButton;

    public final int kind;

    public DashboardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cookingModeContainer,
            @NonNull ViewPager2 dashboardPager,
            @NonNull FrameLayout eatingModeButton,
            @NonNull ImageView caloriesDot,
            @NonNull ImageView macrosDot,
            @NonNull ImageView fastingDot,
            @NonNull LinearLayout pagerIndicator,
            @NonNull FrameLayout fastingButton,
            @NonNull FrameLayout focusButton,
            int kind) {
        this.rootView = rootView;
        this.cookingModeContainer = cookingModeContainer;
        this.dashboardPager = dashboardPager;
        this.eatingModeButton = eatingModeButton;
        this.caloriesDot = caloriesDot;
        this.macrosDot = macrosDot;
        this.fastingDot = fastingDot;
        this.pagerIndicator = pagerIndicator;
        this.fastingButton = fastingButton;
        this.focusButton = focusButton;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
