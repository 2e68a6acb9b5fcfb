/*
 * Holds the header_meal layout's root and ten child views, all checked in bind. inflate builds the
 * tree, and bind looks up each id in a fixed order and either passes all ten to the constructor or
 * throws a NullPointerException naming the first id it could not find. After that, callers read
 * the public fields and never search the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/header_meal.xml: the root and the views its users reach by id.
 */
public final class HeaderMealBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View adjustButton;

    @NonNull
    public final View bannerPager;

    @NonNull
    public final View closeNotificationButton;

    @NonNull
    public final View composeBanner;

    @NonNull
    public final View discountContainer;

    @NonNull
    public final View focusAnimationView;

    @NonNull
    public final View infoButton;

    @NonNull
    public final View notificationBanner;

    /**
     * A separate view from rootView: this is a descendant found under the id rootLayout, while
     * rootView is the view handed to bind.
     */
    @NonNull
    public final View rootLayout;

    @NonNull
    public final TextView mealTitle;

    /**
     * Does no lookups, so a direct caller must pass views already found; bind is the path that
     * checks each of them first.
     */
    public HeaderMealBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View adjustButton,
            @NonNull View bannerPager,
            @NonNull View closeNotificationButton,
            @NonNull View composeBanner,
            @NonNull View discountContainer,
            @NonNull View focusAnimationView,
            @NonNull View infoButton,
            @NonNull View notificationBanner,
            @NonNull View rootLayout,
            @NonNull TextView mealTitle) {
        this.rootView = rootView;
        this.adjustButton = adjustButton;
        this.bannerPager = bannerPager;
        this.closeNotificationButton = closeNotificationButton;
        this.composeBanner = composeBanner;
        this.discountContainer = discountContainer;
        this.focusAnimationView = focusAnimationView;
        this.infoButton = infoButton;
        this.notificationBanner = notificationBanner;
        this.rootLayout = rootLayout;
        this.mealTitle = mealTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true requires a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.header_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static HeaderMealBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the remaining lookups and the
        // constructor; id is left holding the id that failed.
        missingId: {
            // Lookups run in this order, so if adjustButton and mealTitle are both missing, only
            // adjustButton is reported.
            id = R.id.adjustButton;
            View adjustButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (adjustButton == null) {
                break missingId;
            }

            id = R.id.bannerPager;
            View bannerPager = (View) ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.closeNotificationButton;
            View closeNotificationButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeNotificationButton == null) {
                break missingId;
            }

            id = R.id.composeBanner;
            View composeBanner = (View) ViewBindings.findChildViewById(rootView, id);
            if (composeBanner == null) {
                break missingId;
            }

            id = R.id.discountContainer;
            View discountContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (discountContainer == null) {
                break missingId;
            }

            id = R.id.focusAnimationView;
            View focusAnimationView = (View) ViewBindings.findChildViewById(rootView, id);
            if (focusAnimationView == null) {
                break missingId;
            }

            id = R.id.infoButton;
            View infoButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.notificationBanner;
            View notificationBanner = (View) ViewBindings.findChildViewById(rootView, id);
            if (notificationBanner == null) {
                break missingId;
            }

            // findChildViewById searches the root's children and their descendants, not the root
            // itself, so this id must belong to a view below the root for the lookup to succeed.
            id = R.id.rootLayout;
            View rootLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.mealTitle;
            // The explicit cast throws ClassCastException if the view under this id is not a
            // TextView.
            TextView mealTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mealTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new HeaderMealBinding((ConstraintLayout) rootView, adjustButton, bannerPager, closeNotificationButton, composeBanner, discountContainer, focusAnimationView, infoButton, notificationBanner, rootLayout, mealTitle);
        }
        // The resource name, of the form package:id/mealTitle, tells which of the ten ids stopped
        // the bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
