/*
 * Holds direct references to the views of the meal_item layout, so callers don't have to look them
 * up by id again. Every inflate overload ends in bind, which looks up 17 child views by id in a
 * fixed order, then wraps them together with the root. A layout without one of those ids fails at
 * once with a NullPointerException that names the first missing id. The root must be a
 * ConstraintLayout and the view with id label must be a TextView, or the casts in bind throw
 * ClassCastException.
 */
package mealbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/meal_item.xml: the root and the views its users reach by id.
 */
public final class MealItemBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View brandText;

    @NonNull
    public final View nameText;

    @NonNull
    public final View categoryText;

    @NonNull
    public final View badgeImage;

    @NonNull
    public final View iconImage;

    @NonNull
    public final View cookingStateText;

    @NonNull
    public final View portionDetailText;

    @NonNull
    public final View portionText;

    @NonNull
    public final View foodImage;

    @NonNull
    public final View menuButton;

    @NonNull
    public final View title;

    /**
     * The only child field typed narrower than View. bind casts this lookup to TextView, so the
     * layout's label view must be a TextView or one of its subclasses.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final View icon;

    @NonNull
    public final View container;

    @NonNull
    public final View datesText;

    @NonNull
    public final View durationText;

    @NonNull
    public final View composeView;

    public MealItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View brandText,
            @NonNull View nameText,
            @NonNull View categoryText,
            @NonNull View badgeImage,
            @NonNull View iconImage,
            @NonNull View cookingStateText,
            @NonNull View portionDetailText,
            @NonNull View portionText,
            @NonNull View foodImage,
            @NonNull View menuButton,
            @NonNull View title,
            @NonNull TextView label,
            @NonNull View icon,
            @NonNull View container,
            @NonNull View datesText,
            @NonNull View durationText,
            @NonNull View composeView) {
        this.rootView = rootView;
        this.brandText = brandText;
        this.nameText = nameText;
        this.categoryText = categoryText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.cookingStateText = cookingStateText;
        this.portionDetailText = portionDetailText;
        this.portionText = portionText;
        this.foodImage = foodImage;
        this.menuButton = menuButton;
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.container = container;
        this.datesText = datesText;
        this.durationText = durationText;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MealItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to resolve them against, so
        // the caller must supply layout params before adding the view.
        return inflate(inflater, null, false);
    }

    /** Inflated with [parent]'s layout params, not attached (a list row). */
    @NonNull
    public static MealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached: inflate with attach set to true would return the parent
        // rather than the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.meal_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static MealItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // A labelled block: a missing view breaks out to the throw below, while a complete set
        // returns from inside the block.
        missingId: {
            id = R.id.brandText;
            View brandText = (View) ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.categoryText;
            View categoryText = (View) ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            View badgeImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            View iconImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.cookingStateText;
            View cookingStateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (cookingStateText == null) {
                break missingId;
            }

            id = R.id.portionDetailText;
            View portionDetailText = (View) ViewBindings.findChildViewById(rootView, id);
            if (portionDetailText == null) {
                break missingId;
            }

            id = R.id.portionText;
            View portionText = (View) ViewBindings.findChildViewById(rootView, id);
            if (portionText == null) {
                break missingId;
            }

            id = R.id.foodImage;
            View foodImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodImage == null) {
                break missingId;
            }

            id = R.id.menuButton;
            View menuButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.title;
            View title = (View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.label;
            // The cast runs before the null check, so a label view of the wrong type throws
            // ClassCastException rather than the missing-view error.
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.icon;
            View icon = (View) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.datesText;
            View datesText = (View) ViewBindings.findChildViewById(rootView, id);
            if (datesText == null) {
                break missingId;
            }

            id = R.id.durationText;
            View durationText = (View) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.composeView;
            View composeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root that is not a
            // ConstraintLayout fails here even when all 17 children are present.
            return new MealItemBinding((ConstraintLayout) rootView, brandText, nameText, categoryText, badgeImage, iconImage, cookingStateText, portionDetailText, portionText, foodImage, menuButton, title, label, icon, container, datesText, durationText, composeView);
        }
        // getResourceName gives the full package:type/entry name. If only durationText is missing,
        // the message ends in "…:id/durationText". The lookups stop at the first gap, so a layout
        // missing several views reports only the earliest one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
