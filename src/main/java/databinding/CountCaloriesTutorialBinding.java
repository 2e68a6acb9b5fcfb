/*
 * Binds the calorie-counting tutorial screen: a root, the content layout, a button, a nested
 * toolbar binding, a RecyclerView, an action button and a container. Two constructors fill the
 * same fields. One takes every view, as bind supplies them after inflating the layout. The other
 * is called by the Kotlin CountCaloriesTutorialBinding factory; it takes five views and finds the
 * action button and container under the given root itself. bind checks the ids in field order and
 * throws a NullPointerException at the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/count_calories_tutorial.xml: the root and the views its users reach by id.
 */
public final class CountCaloriesTutorialBinding implements ViewBinding {
    /**
     * Typed ViewGroup rather than ConstraintLayout, so the second constructor can take a root of
     * another type. bind still casts to ConstraintLayout.
     */
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final View button;

    /**
     * A nested binding, not a view. Reach the toolbar's views through its primary and secondary
     * fields, and its root through its getRoot.
     */
    @NonNull
    public final CountCaloriesTutorialToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View container;

    public CountCaloriesTutorialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View contentLayout,
            @NonNull View button,
            @NonNull CountCaloriesTutorialToolbarBinding toolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull View actionButton,
            @NonNull View container) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.container = container;
    }

    /**
     * The tutorial screen's binding as its fragment builds it by hand (a frame root): the action
     * button and the container (whose margins follow the system bars) are looked up by id.
     */
    public CountCaloriesTutorialBinding(
            @NonNull ViewGroup rootView,
            @NonNull View contentLayout,
            @NonNull View button,
            @NonNull CountCaloriesTutorialToolbarBinding toolbar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        // These two fields are found by id beneath rootView when the constructor runs, so those
        // views must already be in the tree passed in.
        this.actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        this.container = ViewBindings.findChildViewById(rootView, R.id.container);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static CountCaloriesTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountCaloriesTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so root is the layout's own view. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.count_calories_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CountCaloriesTutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            View contentLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The toolbar view is found by id here, then handed to
            // CountCaloriesTutorialToolbarBinding.bind. That bind casts it to LinearLayout, looks
            // up its primary and secondary children, and throws on its own if either is missing.
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            CountCaloriesTutorialToolbarBinding toolbar = CountCaloriesTutorialToolbarBinding.bind(toolbarView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            View actionButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, even though the field is typed ViewGroup.
            return new CountCaloriesTutorialBinding((ConstraintLayout) rootView, contentLayout, button, toolbar, recyclerView, actionButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
