/*
 * Binds one food row of the rechange_item layout: name, portion, calorie, carb and fat texts, the
 * food image, and the surrounding containers and button. inflate creates the root detached,
 * optionally adds it to the parent, then hands it to bind. bind resolves thirteen ids in a fixed
 * order and passes them to the constructor. The instance only holds these references; it
 * configures no view and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/rechange_item.xml: the root and the views its users reach by id.
 */
public final class RechangeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView portionText;

    @NonNull
    public final ImageView foodImage;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView carbsText;

    @NonNull
    public final TextView fatsText;

    @NonNull
    public final View backgroundLayout;

    @NonNull
    public final View button;

    @NonNull
    public final View iconView;

    @NonNull
    public final View imageContainer;

    @NonNull
    public final View layout;

    /**
     * Held as a plain View, unlike the other nutrient texts, so a caller must cast it to TextView
     * before setting text.
     */
    @NonNull
    public final View proteinText;

    /**
     * bind passes the parameters positionally. Swapping two parameters of the same type, here or
     * in bind, would still compile but would bind the wrong views.
     */
    public RechangeItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView nameText,
            @NonNull TextView portionText,
            @NonNull ImageView foodImage,
            @NonNull View divider,
            @NonNull TextView caloriesText,
            @NonNull TextView carbsText,
            @NonNull TextView fatsText,
            @NonNull View backgroundLayout,
            @NonNull View button,
            @NonNull View iconView,
            @NonNull View imageContainer,
            @NonNull View layout,
            @NonNull View proteinText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.portionText = portionText;
        this.foodImage = foodImage;
        this.divider = divider;
        this.caloriesText = caloriesText;
        this.carbsText = carbsText;
        this.fatsText = fatsText;
        this.backgroundLayout = backgroundLayout;
        this.button = button;
        this.iconView = iconView;
        this.imageContainer = imageContainer;
        this.layout = layout;
        this.proteinText = proteinText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params. A row
        // meant for a list should use the three-argument form with the list as parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the row root itself rather than the parent.
        // Attaching afterwards with addView keeps bind working on the row.
        View root = inflater.inflate(R.layout.rechange_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static RechangeItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it runs, so after a break id names the first view that was
        // missing.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.portionText;
            TextView portionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (portionText == null) {
                break missingId;
            }

            id = R.id.foodImage;
            ImageView foodImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (foodImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.caloriesText;
            TextView caloriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.carbsText;
            TextView carbsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsText == null) {
                break missingId;
            }

            id = R.id.fatsText;
            TextView fatsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatsText == null) {
                break missingId;
            }

            id = R.id.backgroundLayout;
            View backgroundLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            // The view with id button is looked up as a plain View, so any widget type in the
            // layout satisfies it.
            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.iconView;
            View iconView = (View) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            View imageContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.proteinText;
            View proteinText = (View) ViewBindings.findChildViewById(rootView, id);
            if (proteinText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The root is cast to
            // ConstraintLayout, so any other root type fails with ClassCastException.
            return new RechangeItemBinding((ConstraintLayout) rootView, nameText, portionText, foodImage, divider, caloriesText, carbsText, fatsText, backgroundLayout, button, iconView, imageContainer, layout, proteinText);
        }
        // For example, if only fatsText is absent, the six earlier lookups succeed and id still
        // holds R.id.fatsText, so the message ends with :id/fatsText. The six later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
