/*
 * Gives typed access to the recipes screen's views. inflate builds the tree and passes its root to
 * bind, which checks a first group of views by id in order and hands them to the constructor. The
 * constructor then looks up the sort-chip and search-result views itself through require, and
 * wraps the planHeader view in a RecipesPlanHeaderBinding. Lookups therefore run in two stages: a
 * view missing from bind's group stops bind, while one missing from the constructor's group throws
 * from require, both with the same message form. Calling the constructor directly still runs the
 * require lookups against the root it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout/recipes_0312.xml (the layout RecipesFragment inflates by id): the root and the views its users reach by id.
 */
public final class RecipesBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Must be a TabLayout under this id, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final TabLayout recipesTabLayout;

    /**
     * Must be an EditText; the cast in bind enforces this.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final View myRecipesClearFilters;

    @NonNull
    public final View favoritesClearFilters;

    @NonNull
    public final TextView recipeCategoryText;

    @NonNull
    public final TextView recipeFilterText;

    @NonNull
    public final View createRecipeButton;

    @NonNull
    public final TextView myRecipeCategoryText;

    @NonNull
    public final TextView myRecipeFilterText;

    @NonNull
    public final View favoritesEmptyState;

    /**
     * favoritesRecycler, forYouRecycler, myRecipesRecycler and searchHistoryRecycler are all typed
     * RecyclerViews, and bind casts each one.
     */
    @NonNull
    public final RecyclerView favoritesRecycler;

    /**
     * The two swipe-refresh views must be SwipeRefreshLayouts; bind casts both.
     */
    @NonNull
    public final SwipeRefreshLayout favoritesSwipeRefresh;

    @NonNull
    public final View favoritesFilterBar;

    @NonNull
    public final View cancelSearchText;

    @NonNull
    public final View recipeSortButton;

    @NonNull
    public final View myRecipeSortButton;

    @NonNull
    public final View forYouSortButton;

    @NonNull
    public final View clearSearchButton;

    @NonNull
    public final RecyclerView searchHistoryRecycler;

    @NonNull
    public final RecyclerView forYouRecycler;

    @NonNull
    public final View myRecipesEmptyState;

    @NonNull
    public final RecyclerView myRecipesRecycler;

    @NonNull
    public final SwipeRefreshLayout myRecipesSwipeRefresh;

    @NonNull
    public final View myRecipesFilterBar;

    @NonNull
    public final TextView myRecipesEmptyText;

    @NonNull
    public final View favoritesProgress;

    @NonNull
    public final View myRecipesProgress;

    @NonNull
    public final View favoritesContainer;

    @NonNull
    public final View forYouContainer;

    @NonNull
    public final View myRecipesContainer;

    /**
     * Built in the constructor from the View that bind found under planHeader. The raw View is
     * passed to the wrapper and not kept in a field of its own.
     */
    @NonNull
    public final RecipesPlanHeaderBinding planHeader;

    /**
     * Fields from recipeSortText through searchShimmer have no constructor parameter; the
     * constructor fills each one by calling require on rootView.
     */
    @NonNull
    public final TextView recipeSortText;
    @NonNull
    public final View recipeSortArrow;
    @NonNull
    public final View recipeSortArrowUp;
    @NonNull
    public final View recipeSortArrowDown;
    @NonNull
    public final TextView myRecipeSortText;
    @NonNull
    public final View myRecipeSortArrow;
    @NonNull
    public final View myRecipeSortArrowUp;
    @NonNull
    public final View myRecipeSortArrowDown;
    @NonNull
    public final TextView searchEmptyText;
    @NonNull
    public final RecyclerView searchResultsRecycler;
    @NonNull
    public final View searchShimmer;

    @NonNull
    public final View searchContainer;

    @NonNull
    public final View searchIcon;

    /**
     * The rootView given here must really contain the require ids, because the constructor
     * searches it; the other arguments are stored without checks.
     */
    public RecipesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout recipesTabLayout,
            @NonNull EditText searchEditText,
            @NonNull View myRecipesClearFilters,
            @NonNull View favoritesClearFilters,
            @NonNull TextView recipeCategoryText,
            @NonNull TextView recipeFilterText,
            @NonNull View createRecipeButton,
            @NonNull TextView myRecipeCategoryText,
            @NonNull TextView myRecipeFilterText,
            @NonNull View favoritesEmptyState,
            @NonNull RecyclerView favoritesRecycler,
            @NonNull SwipeRefreshLayout favoritesSwipeRefresh,
            @NonNull View favoritesFilterBar,
            @NonNull View cancelSearchText,
            @NonNull View recipeSortButton,
            @NonNull View myRecipeSortButton,
            @NonNull View forYouSortButton,
            @NonNull View clearSearchButton,
            @NonNull RecyclerView searchHistoryRecycler,
            @NonNull RecyclerView forYouRecycler,
            @NonNull View myRecipesEmptyState,
            @NonNull RecyclerView myRecipesRecycler,
            @NonNull SwipeRefreshLayout myRecipesSwipeRefresh,
            @NonNull View myRecipesFilterBar,
            @NonNull TextView myRecipesEmptyText,
            @NonNull View favoritesProgress,
            @NonNull View myRecipesProgress,
            @NonNull View favoritesContainer,
            @NonNull View forYouContainer,
            @NonNull View myRecipesContainer,
            @NonNull View planHeader,
            @NonNull View searchContainer,
            @NonNull View searchIcon) {
        this.rootView = rootView;
        this.recipesTabLayout = recipesTabLayout;
        this.searchEditText = searchEditText;
        this.myRecipesClearFilters = myRecipesClearFilters;
        this.favoritesClearFilters = favoritesClearFilters;
        this.recipeCategoryText = recipeCategoryText;
        this.recipeFilterText = recipeFilterText;
        this.createRecipeButton = createRecipeButton;
        this.myRecipeCategoryText = myRecipeCategoryText;
        this.myRecipeFilterText = myRecipeFilterText;
        this.favoritesEmptyState = favoritesEmptyState;
        this.favoritesRecycler = favoritesRecycler;
        this.favoritesSwipeRefresh = favoritesSwipeRefresh;
        this.favoritesFilterBar = favoritesFilterBar;
        this.cancelSearchText = cancelSearchText;
        this.recipeSortButton = recipeSortButton;
        this.myRecipeSortButton = myRecipeSortButton;
        this.forYouSortButton = forYouSortButton;
        this.clearSearchButton = clearSearchButton;
        this.searchHistoryRecycler = searchHistoryRecycler;
        this.forYouRecycler = forYouRecycler;
        this.myRecipesEmptyState = myRecipesEmptyState;
        this.myRecipesRecycler = myRecipesRecycler;
        this.myRecipesSwipeRefresh = myRecipesSwipeRefresh;
        this.myRecipesFilterBar = myRecipesFilterBar;
        this.myRecipesEmptyText = myRecipesEmptyText;
        this.favoritesProgress = favoritesProgress;
        this.myRecipesProgress = myRecipesProgress;
        this.favoritesContainer = favoritesContainer;
        this.forYouContainer = forYouContainer;
        this.myRecipesContainer = myRecipesContainer;
        // Wraps the planHeader view before the require lookups run, so if the wrapper throws, none
        // of the later fields are reached.
        this.planHeader = new RecipesPlanHeaderBinding(planHeader);
        // Views of the sort chips and the search results, looked up in the same layout.
        this.recipeSortText = require(rootView, R.id.recipeSortText);
        this.recipeSortArrow = require(rootView, R.id.recipeSortArrow);
        this.recipeSortArrowUp = require(rootView, R.id.recipeSortArrowUp);
        this.recipeSortArrowDown = require(rootView, R.id.recipeSortArrowDown);
        this.myRecipeSortText = require(rootView, R.id.myRecipeSortText);
        this.myRecipeSortArrow = require(rootView, R.id.myRecipeSortArrow);
        this.myRecipeSortArrowUp = require(rootView, R.id.myRecipeSortArrowUp);
        this.myRecipeSortArrowDown = require(rootView, R.id.myRecipeSortArrowDown);
        // A missing search view throws from here even though every lookup in bind succeeded.
        this.searchEmptyText = require(rootView, R.id.searchEmptyText);
        this.searchResultsRecycler = require(rootView, R.id.searchResultsRecycler);
        this.searchShimmer = require(rootView, R.id.searchShimmer);
        // searchContainer and searchIcon come from bind's arguments, not from require.
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
    }

    /**
     * Finds one descendant of rootView by id. T is inferred from the field being assigned, so a
     * view of the wrong class fails with ClassCastException at the caller, and a missing one
     * throws a NullPointerException whose message matches bind's.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Fails at once on the first missing id, so later require calls in the constructor do
            // not run.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Returns the LinearLayout passed to the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller places the root in a container.
     */
    @NonNull
    public static RecipesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root by hand, so bind gets the layout root. A
     * true attachToParent needs a non-null parent, or addView throws.
     */
    @NonNull
    public static RecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recipes_0312, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static RecipesBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the throw after the block can name the missing
        // one.
        int id;
        // Any failed lookup breaks out of this block to the throw; reaching the return means every
        // view in bind's group was found.
        missingId: {
            id = R.id.recipesTabLayout;
            // The explicit cast has the same effect as the generic return: a view of the wrong
            // class throws ClassCastException here rather than breaking out.
            TabLayout recipesTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (recipesTabLayout == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.myRecipesClearFilters;
            View myRecipesClearFilters = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesClearFilters == null) {
                break missingId;
            }

            id = R.id.favoritesClearFilters;
            View favoritesClearFilters = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesClearFilters == null) {
                break missingId;
            }

            id = R.id.recipeCategoryText;
            TextView recipeCategoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recipeCategoryText == null) {
                break missingId;
            }

            id = R.id.recipeFilterText;
            TextView recipeFilterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recipeFilterText == null) {
                break missingId;
            }

            id = R.id.createRecipeButton;
            View createRecipeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (createRecipeButton == null) {
                break missingId;
            }

            id = R.id.myRecipeCategoryText;
            TextView myRecipeCategoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myRecipeCategoryText == null) {
                break missingId;
            }

            id = R.id.myRecipeFilterText;
            TextView myRecipeFilterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myRecipeFilterText == null) {
                break missingId;
            }

            id = R.id.favoritesEmptyState;
            View favoritesEmptyState = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesEmptyState == null) {
                break missingId;
            }

            id = R.id.favoritesRecycler;
            RecyclerView favoritesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesRecycler == null) {
                break missingId;
            }

            id = R.id.favoritesSwipeRefresh;
            SwipeRefreshLayout favoritesSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (favoritesSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.favoritesFilterBar;
            View favoritesFilterBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesFilterBar == null) {
                break missingId;
            }

            id = R.id.cancelSearchText;
            View cancelSearchText = (View) ViewBindings.findChildViewById(rootView, id);
            if (cancelSearchText == null) {
                break missingId;
            }

            id = R.id.recipeSortButton;
            View recipeSortButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (recipeSortButton == null) {
                break missingId;
            }

            id = R.id.myRecipeSortButton;
            View myRecipeSortButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipeSortButton == null) {
                break missingId;
            }

            id = R.id.forYouSortButton;
            View forYouSortButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (forYouSortButton == null) {
                break missingId;
            }

            id = R.id.clearSearchButton;
            View clearSearchButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = R.id.searchHistoryRecycler;
            RecyclerView searchHistoryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryRecycler == null) {
                break missingId;
            }

            id = R.id.forYouRecycler;
            RecyclerView forYouRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (forYouRecycler == null) {
                break missingId;
            }

            id = R.id.myRecipesEmptyState;
            View myRecipesEmptyState = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesEmptyState == null) {
                break missingId;
            }

            id = R.id.myRecipesRecycler;
            RecyclerView myRecipesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesRecycler == null) {
                break missingId;
            }

            id = R.id.myRecipesSwipeRefresh;
            SwipeRefreshLayout myRecipesSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.myRecipesFilterBar;
            View myRecipesFilterBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesFilterBar == null) {
                break missingId;
            }

            id = R.id.myRecipesEmptyText;
            TextView myRecipesEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesEmptyText == null) {
                break missingId;
            }

            id = R.id.favoritesProgress;
            View favoritesProgress = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesProgress == null) {
                break missingId;
            }

            id = R.id.myRecipesProgress;
            View myRecipesProgress = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesProgress == null) {
                break missingId;
            }

            id = R.id.favoritesContainer;
            View favoritesContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesContainer == null) {
                break missingId;
            }

            id = R.id.forYouContainer;
            View forYouContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (forYouContainer == null) {
                break missingId;
            }

            id = R.id.myRecipesContainer;
            View myRecipesContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesContainer == null) {
                break missingId;
            }

            // planHeader is only checked for presence here; the constructor is what wraps it.
            id = R.id.planHeader;
            View planHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (planHeader == null) {
                break missingId;
            }

            // The last two lookups, searchContainer and searchIcon, are passed straight through to
            // the constructor.
            id = R.id.searchContainer;
            View searchContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            View searchIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. The constructor then runs its own
            // require lookups, so this call can still throw after bind's checks have all passed.
            return new RecipesBinding((LinearLayout) rootView, recipesTabLayout, searchEditText, myRecipesClearFilters, favoritesClearFilters, recipeCategoryText, recipeFilterText, createRecipeButton, myRecipeCategoryText, myRecipeFilterText, favoritesEmptyState, favoritesRecycler, favoritesSwipeRefresh, favoritesFilterBar, cancelSearchText, recipeSortButton, myRecipeSortButton, forYouSortButton, clearSearchButton, searchHistoryRecycler, forYouRecycler, myRecipesEmptyState, myRecipesRecycler, myRecipesSwipeRefresh, myRecipesFilterBar, myRecipesEmptyText, favoritesProgress, myRecipesProgress, favoritesContainer, forYouContainer, myRecipesContainer, planHeader, searchContainer, searchIcon);
        }
        // Resolves the failing id to its resource name, in the same message form that require
        // uses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
