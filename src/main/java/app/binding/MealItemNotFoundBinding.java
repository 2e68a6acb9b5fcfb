/*
 * Binds the meal_item_not_found layout to a typed holder of its root, an action button and a text
 * view. inflate builds the views from the resource and hands the root to bind. bind finds the
 * button and then the text by id, and throws a NullPointerException naming the first of them that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/meal_item_not_found.xml: the root and the views its users reach by id.
 */
public final class MealItemNotFoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView itemsNotFoundText;

    public MealItemNotFoundBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView itemsNotFoundText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.itemsNotFoundText = itemsNotFoundText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MealItemNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MealItemNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind sees the layout's root. The parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.meal_item_not_found, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static MealItemNotFoundBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message after a break names the missing view.
        int id;
        missingId: {
            // The button is looked up before the text, so a layout that lacks both reports
            // actionButton.
            id = R.id.actionButton;
            // A view of another class under this id makes the cast throw ClassCastException
            // instead of the missing-view error.
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.itemsNotFoundText;
            TextView itemsNotFoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemsNotFoundText == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The root must be a ConstraintLayout, or the
            // cast throws.
            return new MealItemNotFoundBinding((ConstraintLayout) rootView, actionButton, itemsNotFoundText);
        }
        // Reached only by a break. The message carries the id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
