/*
 * Holds the views of the dialog_by_meal layout so callers reach them as fields. inflate builds the
 * layout without attaching it, adds it to the parent when asked, and passes the root to bind. bind
 * checks each required child by id in a fixed order and then calls the constructor, which looks up
 * targetView itself. The empty-state child is wrapped in its own DialogByMealEmptyStateBinding,
 * whose bind runs in the middle of this one's.
 */
package app.meal.suggestions;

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
 * View binding for layout/dialog_by_meal.xml: the root and the views its users reach by id.
 */
public final class DialogByMealBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DialogByMealEmptyStateBinding emptyState;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View helpButton;

    /** The line above the list, shown once the list has scrolled from its top. */
    @NonNull
    public final View targetView;

    public DialogByMealBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull DialogByMealEmptyStateBinding emptyState,
            @NonNull View closeButton,
            @NonNull View helpButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        // targetView is looked up here rather than in bind, so bind's missing-id checks do not
        // cover it and its absence does not stop the binding.
        this.targetView = rootView.findViewById(R.id.targetView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogByMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogByMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it still supplies the layout
        // params, and the root is added by hand afterwards; bind therefore always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.dialog_by_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DialogByMealBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it names the missing view. For
        // example, a null closeButton leaves id at R.id.closeButton, and the exception message
        // carries that resource name.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyState;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The nested bind can itself throw for a missing primary or secondary view, before
            // closeButton and helpButton are ever checked.
            DialogByMealEmptyStateBinding emptyState = DialogByMealEmptyStateBinding.bind(emptyStateView);

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.helpButton;
            View helpButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            return new DialogByMealBinding((ConstraintLayout) rootView, recyclerView, emptyState, closeButton, helpButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
