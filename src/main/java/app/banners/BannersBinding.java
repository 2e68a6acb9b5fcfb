package app.banners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the plan list's banners row: the discount countdown (its title and time left), the
 * Compose banner, the notification-permission banner with its close button, and the carousel pager
 * of premium banners. The holder reads the discount layout and the pager under a second name each
 * (discountContainer, carouselPager), as the adapter and the holder were written with different ones.
 */
public final class BannersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView discountTitle;

    @NonNull
    public final ComposeView composeBanner;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final LinearLayout discountContainer;

    @NonNull
    public final ImageView closeNotificationButton;

    @NonNull
    public final LinearLayout notificationBanner;

    /** The notification banner, as its close listener reads it. */
    @NonNull
    public final LinearLayout cvNotificationPermissionBanner2;

    @NonNull
    public final View bannerBackground;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final ViewPager2 carouselPager;

    public BannersBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView countdownText,
            @NonNull TextView discountTitle,
            @NonNull ComposeView composeBanner,
            @NonNull LinearLayout discountLayout,
            @NonNull ImageView closeNotificationButton,
            @NonNull LinearLayout notificationBanner,
            @NonNull View bannerBackground,
            @NonNull ViewPager2 bannerPager) {
        this.rootLayout = rootLayout;
        this.countdownText = countdownText;
        this.discountTitle = discountTitle;
        this.composeBanner = composeBanner;
        this.discountLayout = discountLayout;
        this.discountContainer = discountLayout;
        this.closeNotificationButton = closeNotificationButton;
        this.notificationBanner = notificationBanner;
        this.cvNotificationPermissionBanner2 = notificationBanner;
        this.bannerBackground = bannerBackground;
        this.bannerPager = bannerPager;
        this.carouselPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
