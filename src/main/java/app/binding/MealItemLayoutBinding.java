/*
 * Binds the meal_item_layout layout to a typed holder of its root and five views: name, servings,
 * calories, the eaten check box and the summary. inflate turns the layout resource into views and
 * hands the root to bind. bind looks the five up in a fixed order and either builds the holder or
 * throws, naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/meal_item_layout.xml: the root and the views its users reach by id.
 */
public final class MealItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The item's name. */
    @NonNull
    public final TextView nameText;

    /** The number of servings. */
    @NonNull
    public final TextView servingsText;

    /** The item's energy. */
    @NonNull
    public final TextView caloriesText;

    /** Whether the item was eaten. */
    @NonNull
    public final CheckBox eatenCheck;

    /** The item's nutritional summary (the amounts CounterAnimatorListener counts up). */
    @NonNull
    public final TextView summaryText;

    public MealItemLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView nameText,
            @NonNull TextView servingsText,
            @NonNull TextView caloriesText,
            @NonNull CheckBox eatenCheck,
            @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.servingsText = servingsText;
        this.caloriesText = caloriesText;
        this.eatenCheck = eatenCheck;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MealItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MealItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching happens below and
        // only on request, so bind works on the inflated root in both cases.
        View root = inflater.inflate(R.layout.meal_item_layout, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static MealItemLayoutBinding bind(@NonNull View rootView) {
        // Always holds the last id tried, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. Reaching the
        // return means all five views were found. If several are missing, the first in this order
        // is the one reported.
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.servingsText;
            TextView servingsText = ViewBindings.findChildViewById(rootView, id);
            if (servingsText == null) {
                break missingId;
            }
            id = R.id.caloriesText;
            TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }
            id = R.id.eatenCheck;
            CheckBox eatenCheck = ViewBindings.findChildViewById(rootView, id);
            if (eatenCheck == null) {
                break missingId;
            }
            // The view with id summaryContainer fills summaryText. If a view of another class has
            // that id, the assignment fails with ClassCastException.
            id = R.id.summaryContainer;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            // The root cast requires the layout's root to be a ConstraintLayout.
            return new MealItemLayoutBinding((ConstraintLayout) rootView, nameText, servingsText, caloriesText, eatenCheck, summaryText);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
