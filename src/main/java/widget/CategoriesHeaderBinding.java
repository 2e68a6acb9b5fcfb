/*
 * Wraps an inflated categories_header layout so callers reach its LinearLayout root and its
 * headerImage view as typed fields. Both inflate overloads inflate the layout and end in bind.
 * bind looks up headerImage under the root and either builds the binding or throws when that view
 * is absent. The constructor only stores what it is given.
 */
package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/categories_header.xml: the root and the views its users reach by id.
 */
public final class CategoriesHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View headerImage;

    public CategoriesHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View headerImage) {
        this.rootView = rootView;
        this.headerImage = headerImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters;
        // attaching is left to addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.categories_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CategoriesHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerImage;
            View headerImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; any other view type fails
            // here with a ClassCastException instead of the missing-view error.
            return new CategoriesHeaderBinding((LinearLayout) rootView, headerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
