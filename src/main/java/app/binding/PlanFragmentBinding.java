/*
 * Holds typed references to the views of the plan_fragment layout, found once by bind. inflate
 * builds the tree from that layout, optionally adds it to a parent, then hands the root to bind.
 * bind looks up each id below the root in a fixed order and either passes every found view to the
 * constructor or stops at the first absent one and throws with its resource name. The constructor
 * only stores what it is given, so the fields stay fixed for the binding's life and are never
 * re-read from the tree. A tree that lacks any one of the looked-up ids cannot produce a binding
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/plan_fragment.xml, the plan tab: the header (profile photo, date, menus),
 * the pager of weeks, the calorie and macro summary with its micronutrient side, the compose
 * header, banner and footer, and the pager of days. viewPager is the pager of days under the name
 * some of the plan's callbacks use.
 */
public final class PlanFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout only after every lookup has succeeded; getRoot
     * returns it as stored.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView titleText;

    /**
     * One of two ViewPager2 fields, each looked up under its own id; the other, daysPager, is also
     * stored as viewPager.
     */
    @NonNull
    public final ViewPager2 weeksPager;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final ViewPager2 daysPager;

    /**
     * Header, banner and footer here, plus composeView and bottomComposeView below, make five
     * ComposeView fields, each required by bind under its own id.
     */
    @NonNull
    public final ComposeView headerComposeView;

    @NonNull
    public final ComposeView bannerComposeView;

    @NonNull
    public final ComposeView footerComposeView;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout toggleLayout;

    /**
     * shimmerLayout and contentLayout are both required FrameLayouts; a FrameLayout subclass under
     * either id also passes bind's cast.
     */
    @NonNull
    public final FrameLayout shimmerLayout;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * The calorie views are two TextViews and a ProgressBar, each a required lookup in bind.
     */
    @NonNull
    public final TextView caloriesUnit;

    @NonNull
    public final TextView caloriesValue;

    @NonNull
    public final ProgressBar caloriesProgressBar;

    @NonNull
    public final TextView proteinsValue;

    @NonNull
    public final TextView carbsValue;

    @NonNull
    public final TextView fatsValue;

    @NonNull
    public final ProgressBar carbsProgressBar;

    @NonNull
    public final ProgressBar fatsProgressBar;

    @NonNull
    public final ProgressBar proteinsProgressBar;

    /**
     * The lock images are for the same four items, in the same order, as the value texts
     * fiberValue to sugarValue.
     */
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

    @NonNull
    public final LinearLayout dashboardContent;

    @NonNull
    public final LinearLayout dashboardCollapseMain;

    @NonNull
    public final LinearLayout dashboardCollapseSecondary;

    /**
     * Typed only as View, so bind accepts any view class under this id, unlike the LinearLayout
     * fields around it.
     */
    @NonNull
    public final View dashboardCollapse;

    @NonNull
    public final TextView pagerHint;

    @NonNull
    public final ImageView moreOptionsImage;

    @NonNull
    public final ImageView btnThreeDotsMenu;

    @NonNull
    public final ImageView animatedIcon;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ComposeView bottomComposeView;

    /** The pager of days (the same view as daysPager). */
    @NonNull
    public final ViewPager2 viewPager;

    /** the loading overlay (the atom animation) over the plan. */
    @NonNull
    public final FrameLayout clAtomLoading;

    /** the progress shown while the days are first fetched. */
    @NonNull
    public final ProgressBar progressDailyRecords;

    /** the plan's content (hidden while the skeleton shows). */
    @NonNull
    public final LinearLayout layoutPlanContent;

    /** the banner that offers to undo the last dismissed day, meal or item. */
    @NonNull
    public final LinearLayout undoBanner;

    /** the text of the macros' distribution. */
    @NonNull
    public final TextView tvMacrosDistribution;

    /**
     * Stores each argument as given without checking it. bind is the path that makes every
     * argument a view found under its id; a direct caller's arguments are stored unchecked.
     */
    public PlanFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView actionIcon,
            @NonNull TextView titleText,
            @NonNull ViewPager2 weeksPager,
            @NonNull ImageView menuImage,
            @NonNull ImageView profileImage,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull ViewPager2 daysPager,
            @NonNull ComposeView headerComposeView,
            @NonNull ComposeView bannerComposeView,
            @NonNull ComposeView footerComposeView,
            @NonNull LinearLayout topContainer,
            @NonNull ConstraintLayout headerLayout,
            @NonNull TextView dateText,
            @NonNull LinearLayout toggleLayout,
            @NonNull FrameLayout shimmerLayout,
            @NonNull FrameLayout contentLayout,
            @NonNull TextView caloriesUnit,
            @NonNull TextView caloriesValue,
            @NonNull ProgressBar caloriesProgressBar,
            @NonNull TextView proteinsValue,
            @NonNull TextView carbsValue,
            @NonNull TextView fatsValue,
            @NonNull ProgressBar carbsProgressBar,
            @NonNull ProgressBar fatsProgressBar,
            @NonNull ProgressBar proteinsProgressBar,
            @NonNull ImageView ivLockFiber,
            @NonNull ImageView ivLockSatFat,
            @NonNull ImageView ivLockSodium,
            @NonNull ImageView ivLockSugars,
            @NonNull TextView fiberValue,
            @NonNull TextView satFatValue,
            @NonNull TextView sodiumValue,
            @NonNull TextView sugarValue,
            @NonNull LinearLayout dashboardContent,
            @NonNull LinearLayout dashboardCollapseMain,
            @NonNull LinearLayout dashboardCollapseSecondary,
            @NonNull View dashboardCollapse,
            @NonNull TextView pagerHint,
            @NonNull ImageView moreOptionsImage,
            @NonNull ImageView btnThreeDotsMenu,
            @NonNull ImageView animatedIcon,
            @NonNull ComposeView composeView,
            @NonNull ComposeView bottomComposeView,
            @NonNull FrameLayout clAtomLoading,
            @NonNull ProgressBar progressDailyRecords,
            @NonNull LinearLayout layoutPlanContent,
            @NonNull LinearLayout undoBanner,
            @NonNull TextView tvMacrosDistribution) {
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
        this.dashboardContent = dashboardContent;
        this.dashboardCollapseMain = dashboardCollapseMain;
        this.dashboardCollapseSecondary = dashboardCollapseSecondary;
        this.dashboardCollapse = dashboardCollapse;
        this.pagerHint = pagerHint;
        this.moreOptionsImage = moreOptionsImage;
        this.btnThreeDotsMenu = btnThreeDotsMenu;
        this.animatedIcon = animatedIcon;
        this.composeView = composeView;
        this.bottomComposeView = bottomComposeView;
        // viewPager has no parameter of its own and is filled from daysPager. A direct caller
        // cannot give it a different pager, and changing how daysPager is found changes both
        // fields.
        this.viewPager = daysPager;
        this.clAtomLoading = clAtomLoading;
        this.progressDailyRecords = progressDailyRecords;
        this.layoutPlanContent = layoutPlanContent;
        this.undoBanner = undoBanner;
        this.tvMacrosDistribution = tvMacrosDistribution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, typed ConstraintLayout, which narrows
        // ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and the
        // tree is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies LayoutParams; when
        // attachToParent is true the root is added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.plan_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing the exception is thrown with the root
        // already in parent.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PlanFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress; each break leaves the labelled block
        // with it set to the absent view's id.
        int id;
        missingId: {
            id = R.id.actionIcon;
            // findChildViewById searches the subtrees of rootView's children but not rootView
            // itself, and returns null for a root that is not a ViewGroup, so such a root stops
            // here and the error names actionIcon. The generic result is cast on assignment, so a
            // view of another class under this id throws ClassCastException instead of the
            // missing-view error.
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.weeksPager;
            // weeksPager is checked before daysPager, so with both absent the error names
            // weeksPager.
            ViewPager2 weeksPager = ViewBindings.findChildViewById(rootView, id);
            if (weeksPager == null) {
                break missingId;
            }

            id = R.id.menuImage;
            ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.daysPager;
            // The constructor stores this one found view as both daysPager and viewPager.
            ViewPager2 daysPager = ViewBindings.findChildViewById(rootView, id);
            if (daysPager == null) {
                break missingId;
            }

            id = R.id.headerComposeView;
            ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
            if (headerComposeView == null) {
                break missingId;
            }

            id = R.id.bannerComposeView;
            ComposeView bannerComposeView = ViewBindings.findChildViewById(rootView, id);
            if (bannerComposeView == null) {
                break missingId;
            }

            id = R.id.footerComposeView;
            ComposeView footerComposeView = ViewBindings.findChildViewById(rootView, id);
            if (footerComposeView == null) {
                break missingId;
            }

            id = R.id.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.toggleLayout;
            LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.caloriesUnit;
            // The calorie views are checked before any macro view, so a layout missing both
            // caloriesUnit and proteinsValue reports caloriesUnit.
            TextView caloriesUnit = ViewBindings.findChildViewById(rootView, id);
            if (caloriesUnit == null) {
                break missingId;
            }

            id = R.id.caloriesValue;
            TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
            if (caloriesValue == null) {
                break missingId;
            }

            id = R.id.caloriesProgressBar;
            ProgressBar caloriesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (caloriesProgressBar == null) {
                break missingId;
            }

            id = R.id.proteinsValue;
            // The three macro values are found in the order proteins, carbs, fats, and their three
            // bars after them in the order carbs, fats, proteins.
            TextView proteinsValue = ViewBindings.findChildViewById(rootView, id);
            if (proteinsValue == null) {
                break missingId;
            }

            id = R.id.carbsValue;
            TextView carbsValue = ViewBindings.findChildViewById(rootView, id);
            if (carbsValue == null) {
                break missingId;
            }

            id = R.id.fatsValue;
            TextView fatsValue = ViewBindings.findChildViewById(rootView, id);
            if (fatsValue == null) {
                break missingId;
            }

            id = R.id.carbsProgressBar;
            ProgressBar carbsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (carbsProgressBar == null) {
                break missingId;
            }

            id = R.id.fatsProgressBar;
            ProgressBar fatsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fatsProgressBar == null) {
                break missingId;
            }

            id = R.id.proteinsProgressBar;
            ProgressBar proteinsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (proteinsProgressBar == null) {
                break missingId;
            }

            id = R.id.ivLockFiber;
            // All four lock images are found before any of the four value texts.
            ImageView ivLockFiber = ViewBindings.findChildViewById(rootView, id);
            if (ivLockFiber == null) {
                break missingId;
            }

            id = R.id.ivLockSatFat;
            ImageView ivLockSatFat = ViewBindings.findChildViewById(rootView, id);
            if (ivLockSatFat == null) {
                break missingId;
            }

            id = R.id.ivLockSodium;
            ImageView ivLockSodium = ViewBindings.findChildViewById(rootView, id);
            if (ivLockSodium == null) {
                break missingId;
            }

            id = R.id.ivLockSugars;
            ImageView ivLockSugars = ViewBindings.findChildViewById(rootView, id);
            if (ivLockSugars == null) {
                break missingId;
            }

            id = R.id.fiberValue;
            TextView fiberValue = ViewBindings.findChildViewById(rootView, id);
            if (fiberValue == null) {
                break missingId;
            }

            id = R.id.satFatValue;
            TextView satFatValue = ViewBindings.findChildViewById(rootView, id);
            if (satFatValue == null) {
                break missingId;
            }

            id = R.id.sodiumValue;
            TextView sodiumValue = ViewBindings.findChildViewById(rootView, id);
            if (sodiumValue == null) {
                break missingId;
            }

            id = R.id.sugarValue;
            TextView sugarValue = ViewBindings.findChildViewById(rootView, id);
            if (sugarValue == null) {
                break missingId;
            }

            id = R.id.dashboardContent;
            LinearLayout dashboardContent = ViewBindings.findChildViewById(rootView, id);
            if (dashboardContent == null) {
                break missingId;
            }

            id = R.id.dashboardCollapseMain;
            LinearLayout dashboardCollapseMain = ViewBindings.findChildViewById(rootView, id);
            if (dashboardCollapseMain == null) {
                break missingId;
            }

            id = R.id.dashboardCollapseSecondary;
            LinearLayout dashboardCollapseSecondary = ViewBindings.findChildViewById(rootView, id);
            if (dashboardCollapseSecondary == null) {
                break missingId;
            }

            id = R.id.dashboardCollapse;
            // The result is assigned only as a View, so no cast can fail for this id; only its
            // absence stops bind.
            View dashboardCollapse = ViewBindings.findChildViewById(rootView, id);
            if (dashboardCollapse == null) {
                break missingId;
            }

            id = R.id.pagerHint;
            TextView pagerHint = ViewBindings.findChildViewById(rootView, id);
            if (pagerHint == null) {
                break missingId;
            }

            id = R.id.moreOptionsImage;
            ImageView moreOptionsImage = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsImage == null) {
                break missingId;
            }

            id = R.id.btnThreeDotsMenu;
            ImageView btnThreeDotsMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnThreeDotsMenu == null) {
                break missingId;
            }

            id = R.id.animatedIcon;
            ImageView animatedIcon = ViewBindings.findChildViewById(rootView, id);
            if (animatedIcon == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.bottomComposeView;
            ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);
            if (bottomComposeView == null) {
                break missingId;
            }

            id = R.id.clAtomLoading;
            FrameLayout clAtomLoading = ViewBindings.findChildViewById(rootView, id);
            if (clAtomLoading == null) {
                break missingId;
            }

            id = R.id.progressDailyRecords;
            ProgressBar progressDailyRecords = ViewBindings.findChildViewById(rootView, id);
            if (progressDailyRecords == null) {
                break missingId;
            }

            id = R.id.layoutPlanContent;
            LinearLayout layoutPlanContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanContent == null) {
                break missingId;
            }

            id = R.id.undoBanner;
            LinearLayout undoBanner = ViewBindings.findChildViewById(rootView, id);
            if (undoBanner == null) {
                break missingId;
            }

            id = R.id.tvMacrosDistribution;
            // This is the final lookup; passing it means every field except viewPager has its own
            // found view.
            TextView tvMacrosDistribution = ViewBindings.findChildViewById(rootView, id);
            if (tvMacrosDistribution == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all lookups succeed; a root that is a
            // ViewGroup of another class throws ClassCastException here, after every child was
            // found.
            return new PlanFragmentBinding((ConstraintLayout) rootView, actionIcon, titleText, weeksPager, menuImage, profileImage, summaryLayout, daysPager, headerComposeView, bannerComposeView, footerComposeView, topContainer, headerLayout, dateText, toggleLayout, shimmerLayout, contentLayout, caloriesUnit, caloriesValue, caloriesProgressBar, proteinsValue, carbsValue, fatsValue, carbsProgressBar, fatsProgressBar, proteinsProgressBar, ivLockFiber, ivLockSatFat, ivLockSodium, ivLockSugars, fiberValue, satFatValue, sodiumValue, sugarValue, dashboardContent, dashboardCollapseMain, dashboardCollapseSecondary, dashboardCollapse, pagerHint, moreOptionsImage, btnThreeDotsMenu, animatedIcon, composeView, bottomComposeView, clAtomLoading, progressDailyRecords, layoutPlanContent, undoBanner, tvMacrosDistribution);
        }
        // getResourceName returns the id's full name in package:type/entry form, so the message
        // ends with, for example, id/undoBanner when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, which a caller must catch by that type to recover from
        // an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
