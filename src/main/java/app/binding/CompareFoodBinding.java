/*
 * Binds the compare_food layout. bind walks forty required ids in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that carries its resource name; otherwise it
 * passes every found view to the constructor. Three of those ids (the two summaries and toolbar5)
 * get nested bindings of their own, each built from its found view. The constructor stores the
 * views as given, reuses the toolbar5 binding as toolbarBinding, and then looks up nine more ids
 * without any check, so those fields are null wherever the layout lacks them. The getters at the
 * end hand out the two lists and the two summaries under second names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/compare_food.xml: the root and the views its users reach by id.
 */
public final class CompareFoodBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind casts the view it is given to FrameLayout, so a root
     * of any other class fails there with a ClassCastException, and only after all forty lookups
     * have passed.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Held as a plain View, like most fields here, because bind casts its lookup to View only. Any
     * widget-specific call on it needs a cast where it is used.
     */
    @NonNull
    public final View menuList;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final View undoBanner;

    @NonNull
    public final View container;

    @NonNull
    public final View addButton;

    @NonNull
    public final View actionIcon;

    @NonNull
    public final View actionContainer;

    @NonNull
    public final View mealColorContainer;

    @NonNull
    public final View caloriesText;

    @NonNull
    public final View proteinsText;

    @NonNull
    public final View carbsText;

    @NonNull
    public final View fatsText;

    @NonNull
    public final View foodList;

    @NonNull
    public final View imageGrid;

    @NonNull
    public final View recipeImage;

    @NonNull
    public final View nameText;

    @NonNull
    public final View preparationTimeText;

    @NonNull
    public final View addToSavedLayout;

    @NonNull
    public final View spaceView;

    /**
     * Required list, also returned by getBodyList. The field and the getter give back the same
     * object, so either name reaches one list.
     */
    @NonNull
    public final RecyclerView bodyRecyclerView;

    @NonNull
    public final RecyclerView headerRecyclerView;

    /**
     * Nested binding that bind builds by handing the view found for id leftSummary to that
     * binding's own bind. getHeaderSummary returns this same instance.
     */
    @NonNull
    public final CompareFoodLeftSummaryBinding leftSummary;

    @NonNull
    public final CompareFoodRightSummaryBinding rightSummary;

    @NonNull
    public final View putBoolean;

    /**
     * Nested binding created in bind from the toolbar5 view. closeButton, saveButton and the texts
     * below are looked up from the whole root instead, so the code does not need them to sit
     * inside the toolbar.
     */
    @NonNull
    public final CompareFoodToolbar5Binding toolbar5;

    /**
     * Typed as LottieAnimationView because bind casts its lookup to that class. A view of another
     * class under this id makes bind throw a ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public final LottieAnimationView lavCreateAccountLoading;

    @NonNull
    public final View durationText;

    @NonNull
    public final View goalImage;

    @NonNull
    public final View imageView;

    @NonNull
    public final View optionsButton;

    @NonNull
    public final View rangeText;

    @NonNull
    public final View subtitleView;

    @NonNull
    public final View titleView;

    /**
     * The image and text views from here to premiumIcon are cast to their widget classes in bind,
     * so the same ClassCastException rule holds for them as for the Lottie view.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView premiumIcon;

    /** The same view as toolbar5. */
    @NonNull
    public final CompareFoodToolbar5Binding toolbarBinding;

    /**
     * The last of the forty required views. Its absence is reported only after every earlier
     * lookup has found its view, since the checks run in declaration order.
     */
    @NonNull
    public final View progressBar;

    // The create-account options screen's views (the sign-in screen inflates this layout too):
    // the Google and Facebook buttons, the progress bar, the two button rows and the texts around
    // them. Looked up by id, so the compare screen's use of the layout is unchanged.
    @NonNull
    public final View view51;
    @NonNull
    public final View view47;
    @NonNull
    public final View progressBar3;
    @NonNull
    public final View linearLayout114;
    @NonNull
    public final View linearLayout31;
    @NonNull
    public final View textView25;
    @NonNull
    public final View textView203;
    @NonNull
    public final View textView32;
    @NonNull
    public final View textView12;

    /**
     * Stores each argument as given, with no null or type check; only bind makes sure the forty
     * required views exist. Calling it directly with other views still searches rootView for the
     * nine unchecked ids.
     */
    public CompareFoodBinding(
            @NonNull FrameLayout rootView,
            @NonNull View menuList,
            @NonNull View headerLayout,
            @NonNull View undoBanner,
            @NonNull View container,
            @NonNull View addButton,
            @NonNull View actionIcon,
            @NonNull View actionContainer,
            @NonNull View mealColorContainer,
            @NonNull View caloriesText,
            @NonNull View proteinsText,
            @NonNull View carbsText,
            @NonNull View fatsText,
            @NonNull View foodList,
            @NonNull View imageGrid,
            @NonNull View recipeImage,
            @NonNull View nameText,
            @NonNull View preparationTimeText,
            @NonNull View addToSavedLayout,
            @NonNull View spaceView,
            @NonNull RecyclerView bodyRecyclerView,
            @NonNull RecyclerView headerRecyclerView,
            @NonNull CompareFoodLeftSummaryBinding leftSummary,
            @NonNull CompareFoodRightSummaryBinding rightSummary,
            @NonNull View putBoolean,
            @NonNull CompareFoodToolbar5Binding toolbar5,
            @NonNull LottieAnimationView lavCreateAccountLoading,
            @NonNull View durationText,
            @NonNull View goalImage,
            @NonNull View imageView,
            @NonNull View optionsButton,
            @NonNull View rangeText,
            @NonNull View subtitleView,
            @NonNull View titleView,
            @NonNull ImageView closeButton,
            @NonNull ImageView saveButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView infoIcon,
            @NonNull ImageView premiumIcon,
            @NonNull View progressBar) {
        this.rootView = rootView;
        this.menuList = menuList;
        this.headerLayout = headerLayout;
        this.undoBanner = undoBanner;
        this.container = container;
        this.addButton = addButton;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.mealColorContainer = mealColorContainer;
        this.caloriesText = caloriesText;
        this.proteinsText = proteinsText;
        this.carbsText = carbsText;
        this.fatsText = fatsText;
        this.foodList = foodList;
        this.imageGrid = imageGrid;
        this.recipeImage = recipeImage;
        this.nameText = nameText;
        this.preparationTimeText = preparationTimeText;
        this.addToSavedLayout = addToSavedLayout;
        this.spaceView = spaceView;
        this.bodyRecyclerView = bodyRecyclerView;
        this.headerRecyclerView = headerRecyclerView;
        this.leftSummary = leftSummary;
        this.rightSummary = rightSummary;
        this.putBoolean = putBoolean;
        this.toolbar5 = toolbar5;
        this.lavCreateAccountLoading = lavCreateAccountLoading;
        this.durationText = durationText;
        this.goalImage = goalImage;
        this.imageView = imageView;
        this.optionsButton = optionsButton;
        this.rangeText = rangeText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoIcon = infoIcon;
        this.premiumIcon = premiumIcon;
        // Not a second bind of the toolbar view: the field reuses the instance passed in, so
        // toolbar5 and toolbarBinding always hold the same object.
        this.toolbarBinding = toolbar5;
        this.progressBar = progressBar;
        // These nine lookups are never checked. When the binding comes from bind, they run only
        // after all required views were found. ViewBindings.findChildViewById returns null for an
        // id that is absent, so each of these fields may be null in a layout that lacks its id.
        this.view51 = ViewBindings.findChildViewById(rootView, R.id.view51);
        this.view47 = ViewBindings.findChildViewById(rootView, R.id.view47);
        this.progressBar3 = ViewBindings.findChildViewById(rootView, R.id.progressBar3);
        this.linearLayout114 = ViewBindings.findChildViewById(rootView, R.id.linearLayout114);
        this.linearLayout31 = ViewBindings.findChildViewById(rootView, R.id.linearLayout31);
        this.textView25 = ViewBindings.findChildViewById(rootView, R.id.textView25);
        this.textView203 = ViewBindings.findChildViewById(rootView, R.id.textView203);
        this.textView32 = ViewBindings.findChildViewById(rootView, R.id.textView32);
        this.textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
    }

    /**
     * Returns the same FrameLayout the binding was built from, never a new view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompareFoodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout parameters from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout for [parent]'s layout parameters without attaching it. */
    @NonNull
    public static CompareFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CompareFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached (false here) and attaches by hand afterwards. When a parent is
        // given, the inflater still reads layout parameters from it. With attachToParent true and
        // a null parent, the call fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.compare_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through bind, so a layout missing a required id throws
        // here as well.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CompareFoodBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // absent, and that is the id the message after the block reports.
        int id;
        // Labelled block: every failed lookup breaks out of it and skips the constructor call.
        // Control reaches the throw only when a required view is absent.
        missingId: {
            id = R.id.menuList;
            // Each lookup searches the views under rootView by id, and later ids are not looked up
            // once one fails. Example: a layout without undoBanner stops at the third check, with
            // menuList and headerLayout found and the other thirty-seven never searched.
            View menuList = (View) ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.undoBanner;
            View undoBanner = (View) ViewBindings.findChildViewById(rootView, id);
            if (undoBanner == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.addButton;
            View addButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.actionIcon;
            View actionIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.actionContainer;
            View actionContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.mealColorContainer;
            View mealColorContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (mealColorContainer == null) {
                break missingId;
            }

            id = R.id.caloriesText;
            View caloriesText = (View) ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.proteinsText;
            View proteinsText = (View) ViewBindings.findChildViewById(rootView, id);
            if (proteinsText == null) {
                break missingId;
            }

            id = R.id.carbsText;
            View carbsText = (View) ViewBindings.findChildViewById(rootView, id);
            if (carbsText == null) {
                break missingId;
            }

            id = R.id.fatsText;
            View fatsText = (View) ViewBindings.findChildViewById(rootView, id);
            if (fatsText == null) {
                break missingId;
            }

            id = R.id.foodList;
            View foodList = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodList == null) {
                break missingId;
            }

            id = R.id.imageGrid;
            View imageGrid = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageGrid == null) {
                break missingId;
            }

            id = R.id.recipeImage;
            View recipeImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (recipeImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.preparationTimeText;
            View preparationTimeText = (View) ViewBindings.findChildViewById(rootView, id);
            if (preparationTimeText == null) {
                break missingId;
            }

            id = R.id.addToSavedLayout;
            View addToSavedLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (addToSavedLayout == null) {
                break missingId;
            }

            id = R.id.spaceView;
            View spaceView = (View) ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.bodyRecyclerView;
            RecyclerView bodyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bodyRecyclerView == null) {
                break missingId;
            }

            id = R.id.headerRecyclerView;
            RecyclerView headerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (headerRecyclerView == null) {
                break missingId;
            }

            id = R.id.leftSummary;
            // Looked up as a plain View and handed to the nested bind only once it is present. A
            // missing summary is therefore reported under the leftSummary id like any other
            // required view.
            View leftSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (leftSummaryView == null) {
                break missingId;
            }
            // The nested binding receives only the found summary view as its root.
            CompareFoodLeftSummaryBinding leftSummary = CompareFoodLeftSummaryBinding.bind(leftSummaryView);

            id = R.id.rightSummary;
            View rightSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (rightSummaryView == null) {
                break missingId;
            }
            CompareFoodRightSummaryBinding rightSummary = CompareFoodRightSummaryBinding.bind(rightSummaryView);

            id = R.id.putBoolean;
            View putBoolean = (View) ViewBindings.findChildViewById(rootView, id);
            if (putBoolean == null) {
                break missingId;
            }

            id = R.id.toolbar5;
            View toolbar5View = ViewBindings.findChildViewById(rootView, id);
            if (toolbar5View == null) {
                break missingId;
            }
            // Same pattern as the summaries: the toolbar binding is built from the found toolbar5
            // view, and the constructor stores this object under both toolbar5 and toolbarBinding.
            CompareFoodToolbar5Binding toolbar5 = CompareFoodToolbar5Binding.bind(toolbar5View);

            id = R.id.lavCreateAccountLoading;
            LottieAnimationView lavCreateAccountLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lavCreateAccountLoading == null) {
                break missingId;
            }

            id = R.id.durationText;
            View durationText = (View) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.goalImage;
            View goalImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (goalImage == null) {
                break missingId;
            }

            id = R.id.imageView;
            View imageView = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.optionsButton;
            View optionsButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionsButton == null) {
                break missingId;
            }

            id = R.id.rangeText;
            View rangeText = (View) ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            View subtitleView = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.premiumIcon;
            ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }
            // The progress bar is looked up last. Like the other plain-View lookups, it is only
            // checked for null and never for its class.
            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all forty lookups succeeded. The arguments follow the
            // constructor's order exactly, and the cast to FrameLayout is the last check made.
            return new CompareFoodBinding((FrameLayout) rootView, menuList, headerLayout, undoBanner, container, addButton, actionIcon, actionContainer, mealColorContainer, caloriesText, proteinsText, carbsText, fatsText, foodList, imageGrid, recipeImage, nameText, preparationTimeText, addToSavedLayout, spaceView, bodyRecyclerView, headerRecyclerView, leftSummary, rightSummary, putBoolean, toolbar5, lavCreateAccountLoading, durationText, goalImage, imageView, optionsButton, rangeText, subtitleView, titleView, closeButton, saveButton, titleText, subtitleText, infoIcon, premiumIcon, progressBar);
        }
        // getResourceName turns the failed id into its full resource name. For the undoBanner
        // example above, the message ends in ":id/undoBanner".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The header list (the foods' names row), as the shared scroll listener names it. */
    @NonNull
    public RecyclerView getHeaderList() {
        // Returns the field itself, so the scroll listener and direct users of headerRecyclerView
        // work on one list.
        return headerRecyclerView;
    }

    /** The body list (the nutrient rows), as the shared scroll listener names it. */
    @NonNull
    public RecyclerView getBodyList() {
        return bodyRecyclerView;
    }

    /** The summary shown while the header's first item is mostly on screen (leftSummary). */
    @NonNull
    public CompareFoodLeftSummaryBinding getHeaderSummary() {
        return leftSummary;
    }

    /** The summary shown once the header's first item has scrolled away (rightSummary). */
    @NonNull
    public CompareFoodRightSummaryBinding getBodySummary() {
        // Returns the same instance as the rightSummary field; no binding is created on each call.
        return rightSummary;
    }
}
