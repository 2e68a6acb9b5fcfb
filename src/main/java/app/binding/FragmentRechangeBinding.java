/*
 * Holds the views of the fragment_rechange layout in two groups. Fourteen child views are looked
 * up by bind in a fixed order, and the first absent id aborts with a NullPointerException naming
 * it; the empty-state include is bound into its own holder as part of that chain. Fifteen more are
 * fetched in the constructor with findViewById and are not checked. getCarouselPager and
 * getViewPager return the two pager fields, so code using either name reaches the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_rechange.xml: the root and the views its users reach by id.
 */
public final class FragmentRechangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 recipesPager;

    @NonNull
    public final ViewPager2 foodsPager;

    @NonNull
    public final View closeButton;

    @NonNull
    public final ComposeView recipesTab;

    @NonNull
    public final ComposeView foodsTab;

    @NonNull
    public final View coachButton;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final TextView mealName;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final ComposeView filtersBar;

    /**
     * Built by FragmentRechangeEmptyStateBinding.bind from the view with id emptyState, so the two
     * views inside it were checked as well.
     */
    @NonNull
    public final FragmentRechangeEmptyStateBinding emptyState;

    @NonNull
    public final View recipesLoadingLayout;

    @NonNull
    public final View foodsLoadingLayout;

    @NonNull
    public final View loadingOverlay;

    /** The line under the header, shown once the suggestions list has scrolled from its top. */
    @NonNull
    public final View separator;

    /** The meal-suggestions screen's further views (their users: RechangeUpdateCollector, RechangesResponseObserver). */
    @NonNull
    public final View resultsContainer;

    @NonNull
    public final View loadingView;

    @NonNull
    public final View thirdButton;

    @NonNull
    public final View filtersContainer;

    @NonNull
    public final View lyNumberOfFiltersOneDigit;

    @NonNull
    public final View lyNumberOfFiltersTwoDigit;

    @NonNull
    public final TextView oneDigitText;

    @NonNull
    public final TextView twoDigitText;

    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final View backgroundContainer;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final View recipesLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ComposeView composeShimmerBookmark;

    /**
     * Performs no checks of its own: only the arguments were verified, by bind, and the fifteen
     * lookups below run whether the constructor is called from bind or directly.
     */
    public FragmentRechangeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 recipesPager,
            @NonNull ViewPager2 foodsPager,
            @NonNull View closeButton,
            @NonNull ComposeView recipesTab,
            @NonNull ComposeView foodsTab,
            @NonNull View coachButton,
            @NonNull View headerLayout,
            @NonNull TextView mealName,
            @NonNull RecyclerView suggestionsList,
            @NonNull ComposeView filtersBar,
            @NonNull FragmentRechangeEmptyStateBinding emptyState,
            @NonNull View recipesLoadingLayout,
            @NonNull View foodsLoadingLayout,
            @NonNull View loadingOverlay) {
        this.rootView = rootView;
        this.recipesPager = recipesPager;
        this.foodsPager = foodsPager;
        this.closeButton = closeButton;
        this.recipesTab = recipesTab;
        this.foodsTab = foodsTab;
        this.coachButton = coachButton;
        this.headerLayout = headerLayout;
        this.mealName = mealName;
        this.suggestionsList = suggestionsList;
        this.filtersBar = filtersBar;
        this.emptyState = emptyState;
        this.recipesLoadingLayout = recipesLoadingLayout;
        this.foodsLoadingLayout = foodsLoadingLayout;
        this.loadingOverlay = loadingOverlay;
        // findViewById searches the whole tree under rootView and returns null for an absent id;
        // nothing checks these results, so, unlike the fields above, any of these may hold null
        // when the layout lacks the id.
        this.separator = rootView.findViewById(R.id.separator);
        this.resultsContainer = rootView.findViewById(R.id.resultsContainer);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.thirdButton = rootView.findViewById(R.id.thirdButton);
        this.filtersContainer = rootView.findViewById(R.id.filtersContainer);
        this.lyNumberOfFiltersOneDigit = rootView.findViewById(R.id.lyNumberOfFiltersOneDigit);
        this.lyNumberOfFiltersTwoDigit = rootView.findViewById(R.id.lyNumberOfFiltersTwoDigit);
        // findViewById is generic, so its result is cast to the field's type on assignment; a view
        // of another type under this id, here or for photoView and composeShimmerBookmark, throws
        // ClassCastException.
        this.oneDigitText = rootView.findViewById(R.id.oneDigitText);
        this.twoDigitText = rootView.findViewById(R.id.twoDigitText);
        this.loadingIndicator = rootView.findViewById(R.id.loadingIndicator);
        this.backgroundContainer = rootView.findViewById(R.id.backgroundContainer);
        this.photoView = rootView.findViewById(R.id.photoView);
        this.recipesLayout = rootView.findViewById(R.id.recipesLayout);
        this.overlayView = rootView.findViewById(R.id.overlayView);
        this.composeShimmerBookmark = rootView.findViewById(R.id.composeShimmerBookmark);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The carousel of the recipe suggestions: the recipes pager. */
    @NonNull
    public ViewPager2 getCarouselPager() {
        // No lookup happens here; the field filled by bind is returned as is.
        return recipesPager;
    }

    /** The pager of the food suggestions (the foods mode pages back on it). */
    @NonNull
    public ViewPager2 getViewPager() {
        // Returns the foodsPager field, not a third pager.
        return foodsPager;
    }

    @NonNull
    public static FragmentRechangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this step; when attachToParent is true, parent
        // must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_rechange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentRechangeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping every later lookup and the
        // constructor; id still holds the value that failed, which the throw below reports.
        missingId: {
            // The order of these lookups decides which id is reported: if both recipesPager and
            // foodsPager are missing, only recipesPager is named, because the first break skips
            // the rest.
            id = R.id.recipesPager;
            ViewPager2 recipesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (recipesPager == null) {
                break missingId;
            }

            id = R.id.foodsPager;
            ViewPager2 foodsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (foodsPager == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recipesTab;
            ComposeView recipesTab = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (recipesTab == null) {
                break missingId;
            }

            id = R.id.foodsTab;
            ComposeView foodsTab = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (foodsTab == null) {
                break missingId;
            }

            id = R.id.coachButton;
            View coachButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (coachButton == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.mealName;
            TextView mealName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mealName == null) {
                break missingId;
            }

            id = R.id.suggestionsList;
            RecyclerView suggestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionsList == null) {
                break missingId;
            }

            id = R.id.filtersBar;
            ComposeView filtersBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (filtersBar == null) {
                break missingId;
            }

            id = R.id.emptyState;
            // The include is found as a plain View and then bound by its own class; if a view
            // inside it is missing, that nested bind throws naming the inner id, for example
            // emptyStateContainer, before recipesLoadingLayout and the later ids are checked.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            FragmentRechangeEmptyStateBinding emptyState = FragmentRechangeEmptyStateBinding.bind(emptyStateView);

            id = R.id.recipesLoadingLayout;
            View recipesLoadingLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (recipesLoadingLayout == null) {
                break missingId;
            }

            id = R.id.foodsLoadingLayout;
            View foodsLoadingLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodsLoadingLayout == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            View loadingOverlay = (View) ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; building the holder also runs the
            // unchecked lookups, and the cast throws ClassCastException if the layout root is not
            // a ConstraintLayout.
            return new FragmentRechangeBinding((ConstraintLayout) rootView, recipesPager, foodsPager, closeButton, recipesTab, foodsTab, coachButton, headerLayout, mealName, suggestionsList, filtersBar, emptyState, recipesLoadingLayout, foodsLoadingLayout, loadingOverlay);
        }
        // getResourceName turns the numeric id into its full name, of the form
        // package:id/foodsPager, so the message shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
