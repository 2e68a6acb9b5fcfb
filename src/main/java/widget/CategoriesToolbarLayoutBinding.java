/*
 * Wraps an inflated categories_toolbar_layout so callers reach its LinearLayout root,
 * secondaryButton, toolbar and the ImageView imageView5 as typed fields. Both inflate overloads
 * end in bind. bind finds the three child views in that order and either constructs the binding or
 * throws, naming the first id it could not find.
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
 * View binding for layout/categories_toolbar_layout.xml: the root and the views its users reach by id.
 */
public final class CategoriesToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final View toolbar;

    @NonNull
    public final android.widget.ImageView imageView5;

    public CategoriesToolbarLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull View secondaryButton,
            @NonNull View toolbar,
            @NonNull android.widget.ImageView imageView5) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.imageView5 = imageView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; addView then attaches
        // it, so passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.categories_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CategoriesToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id that failed;
        // for example, with secondaryButton found and toolbar missing, the message names toolbar
        // and imageView5 is never looked up.
        missingId: {
            id = R.id.secondaryButton;
            View secondaryButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = (View) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.imageView5;
            // The cast assumes the view under this id is an ImageView; another view type throws a
            // ClassCastException rather than the missing-view error.
            android.widget.ImageView imageView5 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            return new CategoriesToolbarLayoutBinding((LinearLayout) rootView, secondaryButton, toolbar, imageView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
