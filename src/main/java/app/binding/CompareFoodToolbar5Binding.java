/*
 * Wraps the compare-food toolbar's view tree: inflate builds it from R.layout.compare_food_toolbar
 * and hands the root to bind, which finds progressBar6, tvTitle and backLayout in that order and
 * builds the binding only when all three exist. Callers then reach those views through final
 * fields, and the Toolbar root through getRoot, without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/compare_food_toolbar.xml: the root and the views its users reach by id.
 */
public final class CompareFoodToolbar5Binding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final View progressBar6;

    @NonNull
    public final View tvTitle;

    @NonNull
    public final LinearLayout backLayout;

    /**
     * Stores the views as given and checks none of them; bind is the path that finds and checks
     * them first.
     */
    public CompareFoodToolbar5Binding(
            @NonNull Toolbar rootView,
            @NonNull View progressBar6,
            @NonNull View tvTitle,
            @NonNull LinearLayout backLayout) {
        this.rootView = rootView;
        this.progressBar6 = progressBar6;
        this.tvTitle = tvTitle;
        this.backLayout = backLayout;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static CompareFoodToolbar5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompareFoodToolbar5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so parent only supplies layout params for the
        // root; the addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.compare_food_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CompareFoodToolbar5Binding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it still holds the id that
        // failed; for a layout lacking tvTitle the message names tvTitle, and backLayout is never
        // searched.
        missingId: {
            id = R.id.progressBar6;
            View progressBar6 = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar6 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            View tvTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.backLayout;
            LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            // The root is cast to Toolbar only after all three children are found, so a root of
            // another type throws ClassCastException here.
            return new CompareFoodToolbar5Binding((Toolbar) rootView, progressBar6, tvTitle, backLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
