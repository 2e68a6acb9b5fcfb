/*
 * Holds the views of the dialog_by_meal_empty_state layout, used on its own through inflate and as
 * the nested emptyState of DialogByMealBinding. inflate builds the layout without attaching it,
 * adds it to the parent when asked, and passes the root to bind. bind requires primary and then
 * secondary before building the binding.
 */
package app.meal.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/dialog_by_meal_empty_state.xml: the root and the views its users reach by id.
 */
public final class DialogByMealEmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View primary;

    @NonNull
    public final ImageView secondary;

    public DialogByMealEmptyStateBinding(
            @NonNull LinearLayout rootView,
            @NonNull View primary,
            @NonNull ImageView secondary) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogByMealEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogByMealEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_by_meal_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DialogByMealEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a missing secondary reaches the throw with id equal to
        // R.id.secondary, and the message carries that resource name.
        missingId: {
            id = R.id.primary;
            View primary = (View) ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.secondary;
            // The cast requires the layout to declare secondary as an ImageView; primary is kept
            // as a plain View.
            ImageView secondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogByMealEmptyStateBinding((LinearLayout) rootView, primary, secondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
