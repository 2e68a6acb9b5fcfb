/*
 * Binds the onboarding layout to one holder of typed views that several screens share: pager
 * steps, the personal-data step, check-in views and the plan-sync screen. inflate builds the view
 * tree and hands its root to bind, which looks up each required view in a fixed order. Four
 * included layouts are bound through their own binding classes, and bind throws naming the first
 * id not found. Once everything is found it builds the holder, then fills optional, non-final
 * fields with findViewById, leaving null those the layout lacks. Required fields are final and set
 * once by the constructor.
 */
package app.binding;

import me.relex.circleindicator.CircleIndicator3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/onboarding.xml: the root and the views its users reach by id.
 */
public final class OnboardingBinding implements ViewBinding {
    /**
     * The layout's root. rootLayout refers to the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same pager is also returned by getViewPager.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Nested binding built during bind from the view with id toolbarLayout.
     */
    @NonNull
    public final OnboardingToolbarLayoutBinding toolbarLayout;

    /**
     * Held as a plain View, as are several fields below. Only View members reach it without a
     * cast.
     */
    @NonNull
    public final View tvTitle;

    @NonNull
    public final View layoutHeader;

    /**
     * The library's dot indicator for a ViewPager2. It is required, and a view of another class
     * under this id fails the cast in bind.
     */
    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final View button;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * The four value texts here (age, height, weight, sex) each have a matching icon below. bind
     * requires all eight.
     */
    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final ImageView ageIcon;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView weightIcon;

    @NonNull
    public final ImageView heightIcon;

    @NonNull
    public final View btnAboutYou;

    @NonNull
    public final View subtitle;

    @NonNull
    public final View subtitleText;

    /**
     * The three switches must exist as SwitchCompat views. bind throws if any is missing or of
     * another class.
     */
    @NonNull
    public final SwitchCompat planSwitch;

    @NonNull
    public final SwitchCompat favoritesSwitch;

    @NonNull
    public final SwitchCompat shoppingListSwitch;

    /**
     * Nested binding made by OnboardingGroupHandlerBinding.bind from the view with id
     * groupHandler.
     */
    @NonNull
    public final OnboardingGroupHandlerBinding groupHandler;

    /**
     * Wraps the view with id loadingBinding. The constructor receives that view raw and builds
     * this wrapper.
     */
    @NonNull
    public final IncludedBinding loadingBinding;

    /**
     * Built the same way as loadingBinding, from the view with id contentBinding.
     */
    @NonNull
    public final IncludedBinding contentBinding;

    @NonNull
    public final View backButton;

    @NonNull
    public final View expandButton;

    @NonNull
    public final View addButton;

    @NonNull
    public final View listModeButton;

    @NonNull
    public final View shareButton;

    /**
     * Nested binding made from the view with id toolbarBinding, separate from toolbarLayout.
     */
    @NonNull
    public final OnboardingToolbarBindingBinding toolbarBinding;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final View deleteButton;

    @NonNull
    public final View headerView;

    @NonNull
    public final View groupNoData;

    /**
     * The check-in list and full-screen layouts are both required, so this binding fails on any
     * layout lacking either.
     */
    @NonNull
    public final View layoutCheckInListMode;

    @NonNull
    public final View layoutCheckInFullScreenMode;

    /**
     * Nested binding made from the view with id pageIndicator.
     */
    @NonNull
    public final OnboardingPageIndicatorBinding pageIndicator;

    @NonNull
    public final View controlView;

    @NonNull
    public final View primaryTextView;

    @NonNull
    public final View secondaryTextView;

    @NonNull
    public final View ivShowFullScreenMode;

    @NonNull
    public final View ixreFenListMode;

    /** The check-in screen's toggle that shows or hides the compared values. */
    @NonNull
    public final ImageView ivCompareToggle;

    /** The check-in screen's images button, shown while some check-in has photos. */
    @NonNull
    public final View ivImages;

    /** The check-in screen's compare button, shown from two check-ins with photos on. */
    @NonNull
    public final View btnCompare;

    /** The check-in screen's list of records. */
    @NonNull
    public final RecyclerView rvRecords;

    /** The check-in screen's full-screen pager of the check-ins' photos. */
    @NonNull
    public final ViewPager2 vpFullScreen;

    /** The personal-data step's age card (opens the age picker); null in layouts without it. */
    public View ageCard;

    /** The personal-data step's height card; null in layouts without it. */
    public View heightCard;

    /** The personal-data step's sex card; null in layouts without it. */
    public View genderCard;

    /** The personal-data step's weight card; null in layouts without it. */
    public View weightCard;

    /** The scroll view of the personal-data step; null in layouts without it. */
    public ScrollView scrollView;

    /** The resume step's animation, whose size and bias its animator drives; null in layouts without it. */
    public View lottieView;

    /** The resume pager's page counter; null in layouts without it. */
    public TextView pageCounter;

    /** The plan-sync screen's members list; null in layouts without it. */
    public RecyclerView membersRecycler;

    /** The plan-sync screen's title, icon, switch and divider, shown for a non-master member; null in layouts without them. */
    public TextView titleText;

    /**
     * Optional like titleText: bind sets it after construction, it is null when the layout lacks
     * the id, and it is not final, so any holder of the binding can replace it.
     */
    public ImageView iconImage;

    /**
     * Optional and mutable as well; it is null on layouts without the sync switch.
     */
    public SwitchCompat syncSwitch;

    /**
     * Optional; it stays null when no view with id divider exists.
     */
    public View divider;

    /** The root layout under the name the resume step's animator reaches it by. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the required views in bind's order. loadingBinding and contentBinding arrive as plain
     * views and are wrapped here. Every optional field stays null until bind assigns it after
     * construction.
     */
    public OnboardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull OnboardingToolbarLayoutBinding toolbarLayout,
            @NonNull View tvTitle,
            @NonNull View layoutHeader,
            @NonNull CircleIndicator3 indicator,
            @NonNull View button,
            @NonNull TextView tvSubtitle,
            @NonNull TextView ageText,
            @NonNull TextView heightText,
            @NonNull TextView weightText,
            @NonNull TextView genderText,
            @NonNull ImageView ageIcon,
            @NonNull ImageView genderIcon,
            @NonNull ImageView weightIcon,
            @NonNull ImageView heightIcon,
            @NonNull View btnAboutYou,
            @NonNull View subtitle,
            @NonNull View subtitleText,
            @NonNull SwitchCompat planSwitch,
            @NonNull SwitchCompat favoritesSwitch,
            @NonNull SwitchCompat shoppingListSwitch,
            @NonNull OnboardingGroupHandlerBinding groupHandler,
            @NonNull View loadingBinding,
            @NonNull View contentBinding,
            @NonNull View backButton,
            @NonNull View expandButton,
            @NonNull View addButton,
            @NonNull View listModeButton,
            @NonNull View shareButton,
            @NonNull OnboardingToolbarBindingBinding toolbarBinding,
            @NonNull View contentLayout,
            @NonNull View deleteButton,
            @NonNull View headerView,
            @NonNull View groupNoData,
            @NonNull View layoutCheckInListMode,
            @NonNull View layoutCheckInFullScreenMode,
            @NonNull OnboardingPageIndicatorBinding pageIndicator,
            @NonNull View controlView,
            @NonNull View primaryTextView,
            @NonNull View secondaryTextView,
            @NonNull View ivShowFullScreenMode,
            @NonNull View ixreFenListMode,
            @NonNull ImageView ivCompareToggle,
            @NonNull View ivImages,
            @NonNull View btnCompare,
            @NonNull RecyclerView rvRecords,
            @NonNull ViewPager2 vpFullScreen) {
        this.rootView = rootView;
        // rootLayout aliases rootView, so both names reach the same ConstraintLayout.
        this.rootLayout = rootView;
        this.pager = pager;
        this.toolbarLayout = toolbarLayout;
        this.tvTitle = tvTitle;
        this.layoutHeader = layoutHeader;
        this.indicator = indicator;
        this.button = button;
        this.tvSubtitle = tvSubtitle;
        this.ageText = ageText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.genderText = genderText;
        this.ageIcon = ageIcon;
        this.genderIcon = genderIcon;
        this.weightIcon = weightIcon;
        this.heightIcon = heightIcon;
        this.btnAboutYou = btnAboutYou;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.planSwitch = planSwitch;
        this.favoritesSwitch = favoritesSwitch;
        this.shoppingListSwitch = shoppingListSwitch;
        this.groupHandler = groupHandler;
        // Each wrapper keeps its one view as both root and content.
        this.loadingBinding = new IncludedBinding(loadingBinding);
        this.contentBinding = new IncludedBinding(contentBinding);
        this.backButton = backButton;
        this.expandButton = expandButton;
        this.addButton = addButton;
        this.listModeButton = listModeButton;
        this.shareButton = shareButton;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
        this.headerView = headerView;
        this.groupNoData = groupNoData;
        this.layoutCheckInListMode = layoutCheckInListMode;
        this.layoutCheckInFullScreenMode = layoutCheckInFullScreenMode;
        this.pageIndicator = pageIndicator;
        this.controlView = controlView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.ivShowFullScreenMode = ivShowFullScreenMode;
        this.ixreFenListMode = ixreFenListMode;
        this.ivCompareToggle = ivCompareToggle;
        this.ivImages = ivImages;
        this.btnCompare = btnCompare;
        this.rvRecords = rvRecords;
        this.vpFullScreen = vpFullScreen;
    }

    /** The pager under the name the resume screen's runnables use. */
    @NonNull
    public ViewPager2 getViewPager() {
        return pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives this layout's root. The parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it names the missing view in the message.
        int id;
        // Any failed required lookup breaks out to the throw below. The block itself ends in a
        // return, so control reaches the throw only through a break.
        missingId: {
            id = R.id.pager;
            // The cast fails with ClassCastException if this id belongs to a view that is not a
            // ViewPager2.
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The included toolbar is first found as a plain view, then handed to its own binding
            // class.
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // Runs inside the block but outside its null checks. Anything this call throws
            // propagates unchanged, without the missingId message.
            OnboardingToolbarLayoutBinding toolbarLayout = OnboardingToolbarLayoutBinding.bind(toolbarLayoutView);

            id = R.id.tvTitle;
            View tvTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            View layoutHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // tvTitle, layoutHeader and button are required but kept as plain views, so no class
            // is checked for them.
            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // The four value texts and four icons are looked up one by one. With several absent,
            // ageText is reported before the others.
            id = R.id.ageText;
            TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.heightText;
            TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            id = R.id.weightText;
            TextView weightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            id = R.id.genderText;
            TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.ageIcon;
            ImageView ageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ageIcon == null) {
                break missingId;
            }

            id = R.id.genderIcon;
            ImageView genderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.weightIcon;
            ImageView weightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (weightIcon == null) {
                break missingId;
            }

            id = R.id.heightIcon;
            ImageView heightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (heightIcon == null) {
                break missingId;
            }

            // These three are plain views and required, like the rest of this block.
            id = R.id.btnAboutYou;
            View btnAboutYou = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnAboutYou == null) {
                break missingId;
            }

            id = R.id.subtitle;
            View subtitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            View subtitleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casting to SwitchCompat means a plain Switch or another class under these ids fails
            // with ClassCastException.
            id = R.id.planSwitch;
            SwitchCompat planSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (planSwitch == null) {
                break missingId;
            }

            id = R.id.favoritesSwitch;
            SwitchCompat favoritesSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (favoritesSwitch == null) {
                break missingId;
            }

            id = R.id.shoppingListSwitch;
            SwitchCompat shoppingListSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (shoppingListSwitch == null) {
                break missingId;
            }

            // Found as a plain view first, so a missing include is reported by id before its own
            // binding is attempted.
            id = R.id.groupHandler;
            View groupHandlerView = ViewBindings.findChildViewById(rootView, id);
            if (groupHandlerView == null) {
                break missingId;
            }
            // Failures inside this nested bind propagate directly instead of through the break.
            OnboardingGroupHandlerBinding groupHandler = OnboardingGroupHandlerBinding.bind(groupHandlerView);

            // The loading and content parts are kept as plain views here and wrapped in
            // IncludedBinding by the constructor.
            id = R.id.loadingBinding;
            View loadingBinding = (View) ViewBindings.findChildViewById(rootView, id);
            if (loadingBinding == null) {
                break missingId;
            }

            id = R.id.contentBinding;
            View contentBinding = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }

            // The toolbar buttons from backButton to shareButton are required, in this order.
            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.expandButton;
            View expandButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.addButton;
            View addButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.listModeButton;
            View listModeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (listModeButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            View shareButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The second toolbar include, bound by its own class just like toolbarLayout above.
            id = R.id.toolbarBinding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            OnboardingToolbarBindingBinding toolbarBinding = OnboardingToolbarBindingBinding.bind(toolbarBindingView);

            // contentLayout through layoutCheckInFullScreenMode are required plain views.
            id = R.id.contentLayout;
            View contentLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            View deleteButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.headerView;
            View headerView = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.groupNoData;
            View groupNoData = (View) ViewBindings.findChildViewById(rootView, id);
            if (groupNoData == null) {
                break missingId;
            }

            id = R.id.layoutCheckInListMode;
            View layoutCheckInListMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckInListMode == null) {
                break missingId;
            }

            id = R.id.layoutCheckInFullScreenMode;
            View layoutCheckInFullScreenMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckInFullScreenMode == null) {
                break missingId;
            }

            // The page indicator include follows the same pattern: first a null check by id, then
            // its own binding class.
            id = R.id.pageIndicator;
            View pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }
            OnboardingPageIndicatorBinding pageIndicator = OnboardingPageIndicatorBinding.bind(pageIndicatorView);
            // controlView through ixreFenListMode are required and stay plain views.
            id = R.id.controlView;
            View controlView = (View) ViewBindings.findChildViewById(rootView, id);
            if (controlView == null) {
                break missingId;
            }
            id = R.id.primaryTextView;
            View primaryTextView = (View) ViewBindings.findChildViewById(rootView, id);
            if (primaryTextView == null) {
                break missingId;
            }
            id = R.id.secondaryTextView;
            View secondaryTextView = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }
            id = R.id.ivShowFullScreenMode;
            View ivShowFullScreenMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivShowFullScreenMode == null) {
                break missingId;
            }
            id = R.id.ixreFenListMode;
            View ixreFenListMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (ixreFenListMode == null) {
                break missingId;
            }

            // The check-in views from ivCompareToggle to vpFullScreen are required too, so a
            // layout without them fails bind even though the personal-data cards are optional.
            id = R.id.ivCompareToggle;
            ImageView ivCompareToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCompareToggle == null) {
                break missingId;
            }

            id = R.id.ivImages;
            View ivImages = ViewBindings.findChildViewById(rootView, id);
            if (ivImages == null) {
                break missingId;
            }

            id = R.id.btnCompare;
            View btnCompare = ViewBindings.findChildViewById(rootView, id);
            if (btnCompare == null) {
                break missingId;
            }

            id = R.id.rvRecords;
            // The cast requires a RecyclerView under this id.
            RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.vpFullScreen;
            ViewPager2 vpFullScreen = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpFullScreen == null) {
                break missingId;
            }

            // All required lookups have succeeded. The root cast still needs a ConstraintLayout.
            OnboardingBinding binding = new OnboardingBinding((ConstraintLayout) rootView, pager, toolbarLayout, tvTitle, layoutHeader, indicator, button, tvSubtitle, ageText, heightText, weightText, genderText, ageIcon, genderIcon, weightIcon, heightIcon, btnAboutYou, subtitle, subtitleText, planSwitch, favoritesSwitch, shoppingListSwitch, groupHandler, loadingBinding, contentBinding, backButton, expandButton, addButton, listModeButton, shareButton, toolbarBinding, contentLayout, deleteButton, headerView, groupNoData, layoutCheckInListMode, layoutCheckInFullScreenMode, pageIndicator, controlView, primaryTextView, secondaryTextView, ivShowFullScreenMode, ixreFenListMode, ivCompareToggle, ivImages, btnCompare, rvRecords, vpFullScreen);
            // The personal-data step's cards and its scroll view are looked up without being
            // required, as the other screens that share this binding do not hold them.
            binding.ageCard = rootView.findViewById(R.id.ageCard);
            binding.heightCard = rootView.findViewById(R.id.heightCard);
            binding.genderCard = rootView.findViewById(R.id.genderCard);
            binding.weightCard = rootView.findViewById(R.id.weightCard);
            binding.scrollView = rootView.findViewById(R.id.scrollView);
            // The resume, page-counter and plan-sync views follow the same rule: findViewById
            // returns null for an absent id, and that null is stored.
            binding.lottieView = rootView.findViewById(R.id.lottieView);
            binding.pageCounter = rootView.findViewById(R.id.pageCounter);
            binding.membersRecycler = rootView.findViewById(R.id.membersRecycler);
            binding.titleText = rootView.findViewById(R.id.titleText);
            binding.iconImage = rootView.findViewById(R.id.iconImage);
            binding.syncSwitch = rootView.findViewById(R.id.syncSwitch);
            binding.divider = rootView.findViewById(R.id.divider);
            // Returned with the optional fields possibly null, so users check them before use.
            return binding;
        }
        // Reached only by a break. The message gives the full resource name of the id not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * An included layout of this screen (the sync-plan screen's loading and content parts): its
     * root view, which is also the content that is shown or hidden.
     */
    public static final class IncludedBinding {
        /**
         * The included layout's root view.
         */
        @NonNull
        public final View root;

        /**
         * Same object as root, so changing its visibility changes root's.
         */
        @NonNull
        public final View content;

        /**
         * Stores the one view in both fields.
         */
        public IncludedBinding(@NonNull View root) {
            this.root = root;
            this.content = root;
        }
    }
}
