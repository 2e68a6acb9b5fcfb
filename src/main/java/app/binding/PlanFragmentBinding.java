package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/plan_fragment.xml: the root and the views its users reach by id.
 */
public final class PlanFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View actionIcon;

    @NonNull
    public final View titleText;

    @NonNull
    public final RecyclerView weeksPager;

    @NonNull
    public final View menuImage;

    @NonNull
    public final View profileImage;

    @NonNull
    public final View summaryLayout;

    @NonNull
    public final LinearLayout daysPager;

    @NonNull
    public final ComposeView headerComposeView;

    @NonNull
    public final ComposeView bannerComposeView;

    @NonNull
    public final ComposeView footerComposeView;

    @NonNull
    public final View topContainer;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final View dateText;

    @NonNull
    public final View toggleLayout;

    @NonNull
    public final View shimmerLayout;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView caloriesUnit;

    @NonNull
    public final TextView caloriesValue;

    @NonNull
    public final View caloriesProgressBar;

    @NonNull
    public final TextView proteinsValue;

    @NonNull
    public final TextView carbsValue;

    @NonNull
    public final TextView fatsValue;

    @NonNull
    public final View carbsProgressBar;

    @NonNull
    public final View fatsProgressBar;

    @NonNull
    public final View proteinsProgressBar;

    @NonNull
    public final ImageView ivLockFiber;

    @NonNull
    public final ImageView ivLockSatFat;

    @NonNull
    public final ImageView ivLockSodium;

    @NonNull
    public final ImageView ivLockSugars;

    @NonNull
    public final TextView fiberValue;

    @NonNull
    public final TextView satFatValue;

    @NonNull
    public final TextView sodiumValue;

    @NonNull
    public final TextView sugarValue;

    public PlanFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View actionIcon,
            @NonNull View titleText,
            @NonNull RecyclerView weeksPager,
            @NonNull View menuImage,
            @NonNull View profileImage,
            @NonNull View summaryLayout,
            @NonNull LinearLayout daysPager,
            @NonNull ComposeView headerComposeView,
            @NonNull ComposeView bannerComposeView,
            @NonNull ComposeView footerComposeView,
            @NonNull View topContainer,
            @NonNull View headerLayout,
            @NonNull View dateText,
            @NonNull View toggleLayout,
            @NonNull View shimmerLayout,
            @NonNull View contentLayout,
            @NonNull TextView caloriesUnit,
            @NonNull TextView caloriesValue,
            @NonNull View caloriesProgressBar,
            @NonNull TextView proteinsValue,
            @NonNull TextView carbsValue,
            @NonNull TextView fatsValue,
            @NonNull View carbsProgressBar,
            @NonNull View fatsProgressBar,
            @NonNull View proteinsProgressBar,
            @NonNull ImageView ivLockFiber,
            @NonNull ImageView ivLockSatFat,
            @NonNull ImageView ivLockSodium,
            @NonNull ImageView ivLockSugars,
            @NonNull TextView fiberValue,
            @NonNull TextView satFatValue,
            @NonNull TextView sodiumValue,
            @NonNull TextView sugarValue) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.weeksPager = weeksPager;
        this.menuImage = menuImage;
        this.profileImage = profileImage;
        this.summaryLayout = summaryLayout;
        this.daysPager = daysPager;
        this.headerComposeView = headerComposeView;
        this.bannerComposeView = bannerComposeView;
        this.footerComposeView = footerComposeView;
        this.topContainer = topContainer;
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.toggleLayout = toggleLayout;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.caloriesUnit = caloriesUnit;
        this.caloriesValue = caloriesValue;
        this.caloriesProgressBar = caloriesProgressBar;
        this.proteinsValue = proteinsValue;
        this.carbsValue = carbsValue;
        this.fatsValue = fatsValue;
        this.carbsProgressBar = carbsProgressBar;
        this.fatsProgressBar = fatsProgressBar;
        this.proteinsProgressBar = proteinsProgressBar;
        this.ivLockFiber = ivLockFiber;
        this.ivLockSatFat = ivLockSatFat;
        this.ivLockSodium = ivLockSodium;
        this.ivLockSugars = ivLockSugars;
        this.fiberValue = fiberValue;
        this.satFatValue = satFatValue;
        this.sodiumValue = sodiumValue;
        this.sugarValue = sugarValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PlanFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionIcon;
            View actionIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            View titleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.weeksPager;
            RecyclerView weeksPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (weeksPager == null) {
                break missingId;
            }

            id = R.id.menuImage;
            View menuImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.profileImage;
            View profileImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            View summaryLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.daysPager;
            LinearLayout daysPager = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (daysPager == null) {
                break missingId;
            }

            id = R.id.headerComposeView;
            ComposeView headerComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (headerComposeView == null) {
                break missingId;
            }

            id = R.id.bannerComposeView;
            ComposeView bannerComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (bannerComposeView == null) {
                break missingId;
            }

            id = R.id.footerComposeView;
            ComposeView footerComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (footerComposeView == null) {
                break missingId;
            }

            id = R.id.topContainer;
            View topContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            View dateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.toggleLayout;
            View toggleLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            View shimmerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.caloriesUnit;
            TextView caloriesUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesUnit == null) {
                break missingId;
            }

            id = R.id.caloriesValue;
            TextView caloriesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesValue == null) {
                break missingId;
            }

            id = R.id.caloriesProgressBar;
            View caloriesProgressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (caloriesProgressBar == null) {
                break missingId;
            }

            id = R.id.proteinsValue;
            TextView proteinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proteinsValue == null) {
                break missingId;
            }

            id = R.id.carbsValue;
            TextView carbsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsValue == null) {
                break missingId;
            }

            id = R.id.fatsValue;
            TextView fatsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatsValue == null) {
                break missingId;
            }

            id = R.id.carbsProgressBar;
            View carbsProgressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (carbsProgressBar == null) {
                break missingId;
            }

            id = R.id.fatsProgressBar;
            View fatsProgressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (fatsProgressBar == null) {
                break missingId;
            }

            id = R.id.proteinsProgressBar;
            View proteinsProgressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (proteinsProgressBar == null) {
                break missingId;
            }

            id = R.id.ivLockFiber;
            ImageView ivLockFiber = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockFiber == null) {
                break missingId;
            }

            id = R.id.ivLockSatFat;
            ImageView ivLockSatFat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockSatFat == null) {
                break missingId;
            }

            id = R.id.ivLockSodium;
            ImageView ivLockSodium = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockSodium == null) {
                break missingId;
            }

            id = R.id.ivLockSugars;
            ImageView ivLockSugars = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockSugars == null) {
                break missingId;
            }

            id = R.id.fiberValue;
            TextView fiberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fiberValue == null) {
                break missingId;
            }

            id = R.id.satFatValue;
            TextView satFatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (satFatValue == null) {
                break missingId;
            }

            id = R.id.sodiumValue;
            TextView sodiumValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sodiumValue == null) {
                break missingId;
            }

            id = R.id.sugarValue;
            TextView sugarValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sugarValue == null) {
                break missingId;
            }

            return new PlanFragmentBinding((ConstraintLayout) rootView, actionIcon, titleText, weeksPager, menuImage, profileImage, summaryLayout, daysPager, headerComposeView, bannerComposeView, footerComposeView, topContainer, headerLayout, dateText, toggleLayout, shimmerLayout, contentLayout, caloriesUnit, caloriesValue, caloriesProgressBar, proteinsValue, carbsValue, fatsValue, carbsProgressBar, fatsProgressBar, proteinsProgressBar, ivLockFiber, ivLockSatFat, ivLockSodium, ivLockSugars, fiberValue, satFatValue, sodiumValue, sugarValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
