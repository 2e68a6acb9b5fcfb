/*
 * Holds typed references to the views of the fragment_database layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout, adds it to a parent if
 * asked, and hands it to bind. bind finds each required child by id through require and passes the
 * views in a fixed order to the private constructor, which stores them in final fields. Two views
 * are stored twice, under two names each. The binding keeps no other state, and getRoot returns
 * the root ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout/fragment_database.xml (the food database tab). The search field is
 * reached as searchInput and, by its helpers, also as searchEditText; the favorites list also as
 * favoritesRecyclerView.
 */
public final class FragmentDatabaseBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView clearSearch;
    @NonNull
    public final ImageView countryButton;
    @NonNull
    public final ImageView moreOptionsButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView searchTitle;
    @NonNull
    public final TextView searchCountView;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final RecyclerView rvSearchResults;
    @NonNull
    public final RecyclerView favoritesResultsLayout;
    @NonNull
    public final RecyclerView favoritesRecyclerView;
    @NonNull
    public final RecyclerView createdResultsLayout;
    @NonNull
    public final TextView favoritesEmptyLayout;
    @NonNull
    public final TextView createdEmptyLayout;
    /**
     * A nested binding built from the view with id noResultsLayout. Its bind runs inside this
     * bind, after the lookups listed before it in bind and before those listed after.
     */
    @NonNull
    public final DatabaseNoResultsBinding noResultsLayout;
    @NonNull
    public final LinearLayout placeholderView;
    @NonNull
    public final ComposeView bannersView;
    @NonNull
    public final RecyclerView rvRecents;
    @NonNull
    public final View anchorView;

    /**
     * Private, so instances come only from bind. searchInput and favoritesResultsLayout each fill
     * two fields, which is why there are fewer parameters than fields.
     */
    private FragmentDatabaseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout searchBar,
            @NonNull EditText searchInput, @NonNull ImageView clearSearch, @NonNull ImageView countryButton,
            @NonNull ImageView moreOptionsButton, @NonNull TabLayout tabLayout,
            @NonNull TextView searchTitle, @NonNull TextView searchCountView, @NonNull FrameLayout contentView,
            @NonNull RecyclerView rvSearchResults, @NonNull RecyclerView favoritesResultsLayout,
            @NonNull RecyclerView createdResultsLayout, @NonNull TextView favoritesEmptyLayout,
            @NonNull TextView createdEmptyLayout, @NonNull DatabaseNoResultsBinding noResultsLayout,
            @NonNull LinearLayout placeholderView, @NonNull ComposeView bannersView, @NonNull RecyclerView rvRecents,
            @NonNull View anchorView) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        // The same EditText object as searchInput, not a second view: text, listeners and
        // visibility set under either name act on one widget.
        this.searchEditText = searchInput;
        this.clearSearch = clearSearch;
        this.countryButton = countryButton;
        this.moreOptionsButton = moreOptionsButton;
        this.tabLayout = tabLayout;
        this.searchTitle = searchTitle;
        this.searchCountView = searchCountView;
        this.contentView = contentView;
        this.rvSearchResults = rvSearchResults;
        this.favoritesResultsLayout = favoritesResultsLayout;
        // The same RecyclerView object as favoritesResultsLayout, so an adapter set under one name
        // is seen under the other.
        this.favoritesRecyclerView = favoritesResultsLayout;
        this.createdResultsLayout = createdResultsLayout;
        this.favoritesEmptyLayout = favoritesEmptyLayout;
        this.createdEmptyLayout = createdEmptyLayout;
        this.noResultsLayout = noResultsLayout;
        this.placeholderView = placeholderView;
        this.bannersView = bannersView;
        this.rvRecents = rvRecents;
        this.anchorView = anchorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout params declared on the XML root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDatabaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the layout's own root comes
        // back and bind can read it. When a parent is given, it still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_database, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the root's children and their subtrees but not the root itself. T
     * is inferred from the constructor parameter the result fills, so a view of another class
     * fails with ClassCastException at that call, not with the missing-id error.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full name in package:type/entry form, so the message tells
            // which layout id is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static FragmentDatabaseBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the lookups run in list order and the
        // first missing id throws before later ids are tried. The root must be a ConstraintLayout,
        // or the cast throws ClassCastException.
        return new FragmentDatabaseBinding(
                (ConstraintLayout) rootView,
                require(rootView, R.id.searchBar),
                require(rootView, R.id.searchInput),
                require(rootView, R.id.clearSearch),
                require(rootView, R.id.countryButton),
                require(rootView, R.id.moreOptionsButton),
                require(rootView, R.id.tabLayout),
                require(rootView, R.id.searchTitle),
                require(rootView, R.id.searchCountView),
                require(rootView, R.id.contentView),
                require(rootView, R.id.rvSearchResults),
                require(rootView, R.id.favoritesResultsLayout),
                require(rootView, R.id.createdResultsLayout),
                require(rootView, R.id.favoritesEmptyLayout),
                require(rootView, R.id.createdEmptyLayout),
                DatabaseNoResultsBinding.bind(require(rootView, R.id.noResultsLayout)),
                require(rootView, R.id.placeholderView),
                require(rootView, R.id.bannersView),
                require(rootView, R.id.rvRecents),
                require(rootView, R.id.anchorView));
    }
}
