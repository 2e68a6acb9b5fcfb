/*
 * Inflates R.layout.activity and pulls its required views out by id into final fields. Both
 * inflate overloads end in bind, which looks the ids up in a fixed order and builds the binding
 * only when every one is found. The first missing id stops the lookups and throws with that id's
 * resource name. The view under R.id.loading is kept wrapped in IncludedBinding rather than as a
 * bare View. getPlanRecycler hands back the same recyclerView field under another name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for layout/activity.xml: the root and the views its users reach by id.
 */
public final class ActivityBinding implements ViewBinding {
    /**
     * The layout's root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View button;

    @NonNull
    public final View label;

    /**
     * Typed as EditText, so callers can read its text directly; editText below is only a plain
     * View and would need a cast.
     */
    @NonNull
    public final android.widget.EditText input;

    /**
     * Holds the wrapper the constructor builds, not the view itself; the found view is reached as
     * loading.root.
     */
    @NonNull
    public final IncludedBinding loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View show;

    @NonNull
    public final View process;

    @NonNull
    public final View container;

    @NonNull
    public final View editText;

    @NonNull
    public final View favoritesContainer;

    @NonNull
    public final View forYouContainer;

    @NonNull
    public final View myRecipesContainer;

    @NonNull
    public final View numberText;

    @NonNull
    public final View planHeader;

    @NonNull
    public final View scrollView;

    @NonNull
    public final View searchContainer;

    @NonNull
    public final View searchIcon;

    /** The day's calories against its target (the meal plan builder's day page). */
    @NonNull
    public final TextView tvCalories;

    /** The day's calorie bar (the meal plan builder's day page). */
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * Takes views that bind has already found and checks none of them. The parameter order must
     * match the call at the end of bind, so adding a view means a new field, a new parameter, an
     * assignment and a lookup step together.
     */
    public ActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View button,
            @NonNull View label,
            @NonNull android.widget.EditText input,
            @NonNull View loading,
            @NonNull RecyclerView recyclerView,
            @NonNull View show,
            @NonNull View process,
            @NonNull View container,
            @NonNull View editText,
            @NonNull View favoritesContainer,
            @NonNull View forYouContainer,
            @NonNull View myRecipesContainer,
            @NonNull View numberText,
            @NonNull View planHeader,
            @NonNull View scrollView,
            @NonNull View searchContainer,
            @NonNull View searchIcon,
            @NonNull TextView tvCalories,
            @NonNull LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
        this.input = input;
        // Wrapping happens here, so bind passes the bare view and callers get the IncludedBinding.
        this.loading = new IncludedBinding(loading);
        this.recyclerView = recyclerView;
        this.show = show;
        this.process = process;
        this.container = container;
        this.editText = editText;
        this.favoritesContainer = favoritesContainer;
        this.forYouContainer = forYouContainer;
        this.myRecipesContainer = myRecipesContainer;
        this.numberText = numberText;
        this.planHeader = planHeader;
        this.scrollView = scrollView;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.tvCalories = tvCalories;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so bind always
        // receives the layout's own root, never the parent. With attachToParent true, parent must
        // be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it still names the view that was
        // missing.
        int id;
        // Any break leaves this block and jumps straight to the error path after it; only the
        // return at the block's end skips that path.
        missingId: {
            id = R.id.button;
            // The search runs through the root's descendants, so a view is found wherever it sits
            // below the root.
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label;
            View label = (View) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.input;
            // If the view with this id is not an EditText, the cast throws ClassCastException
            // instead of reaching the missing-view error.
            android.widget.EditText input = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = (View) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.show;
            View show = (View) ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.process;
            View process = (View) ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.editText;
            View editText = (View) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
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

            id = R.id.numberText;
            View numberText = (View) ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.planHeader;
            View planHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (planHeader == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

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

            id = R.id.tvCalories;
            // Typed lookup: a non-TextView under this id fails on the cast, not on the null check.
            TextView tvCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            // Same for the calorie bar: the view must be a LinearProgressIndicator.
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. A layout root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityBinding((ConstraintLayout) rootView, button, label, input, loading, recyclerView, show, process, container, editText, favoritesContainer, forYouContainer, myRecipesContainer, numberText, planHeader, scrollView, searchContainer, searchIcon, tvCalories, progressIndicator);
        }
        // getResourceName gives the full name (package, type id, entry name). For example, a
        // layout lacking searchIcon throws "Missing required view with ID: …:id/searchIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** An included part of this screen (the feedback screen's loading indicator): its root view. */
    public static final class IncludedBinding {
        /**
         * The included layout's root, as bind found it under R.id.loading.
         */
        @NonNull
        public final View root;

        public IncludedBinding(@NonNull View root) {
            this.root = root;
        }
    }

    /** The list of the meal plan builder's day (recyclerView), as that page names it. */
    @NonNull
    public RecyclerView getPlanRecycler() {
        // Returns the same object as the recyclerView field; no second lookup is made.
        return recyclerView;
    }
}
