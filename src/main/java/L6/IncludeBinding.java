/*
 * Wraps the include layout in a typed holder whose toolbar and progress indicator are themselves
 * bindings of included layouts. inflate builds the tree and passes the root to bind. bind finds
 * the list first, then each included root, and hands each included root to its own bind method.
 * The full binding is built only after all three succeed.
 */
package L6;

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
 * View binding for layout/include.xml: the root and the views its users reach by id.
 */
public final class IncludeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final IncludeProgressIndicatorBinding progressIndicator;

    public IncludeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludeToolbarBinding toolbar,
            @NonNull IncludeProgressIndicatorBinding progressIndicator) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
    }

    /**
     * The form for layout/include_cardview_recycler.xml (the meal-plan builder's week page), which
     * holds only the list: toolbar and progressIndicator are null there.
     */
    public IncludeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = null;
        this.progressIndicator = null;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Joining the parent
        // happens through addView below, and bind always gets the newly inflated root.
        View root = inflater.inflate(R.layout.include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static IncludeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports the first missing view in the order
        // recyclerView, toolbar, progressIndicator. For example, with the list present and the
        // toolbar root absent, the message names the toolbar id.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The nested bind does its own lookups. A back button missing inside the included
            // toolbar therefore throws from IncludeToolbarBinding.bind and names backButton, and
            // the progress indicator is never looked up.
            IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(toolbarView);

            id = R.id.progressIndicator;
            View progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicatorView == null) {
                break missingId;
            }
            IncludeProgressIndicatorBinding progressIndicator = IncludeProgressIndicatorBinding.bind(progressIndicatorView);

            // This cast throws ClassCastException when the root is not a ConstraintLayout.
            return new IncludeBinding((ConstraintLayout) rootView, recyclerView, toolbar, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
