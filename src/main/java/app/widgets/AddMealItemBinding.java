/*
 * Binds the add-food row's layout to typed fields. Both inflate overloads build the views from the
 * layout resource and pass the root to bind, which finds the card, the hint text and the Compose
 * view by id and throws as soon as one is absent. The fields rootView and layout hold the same
 * ConstraintLayout, so code that reads either name gets the one root.
 */
package app.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/add_meal_item.xml, the plan list's "add food" row under a meal: the card
 * the user taps, its optional hint text and the Compose view that plays the one-shot focus pulse.
 */
public final class AddMealItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The root, as the row holder reads it. */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CardView addMealCard;

    @NonNull
    public final TextView addMealText;

    @NonNull
    public final ComposeView focusAnimationView;

    public AddMealItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView addMealCard,
            @NonNull TextView addMealText,
            @NonNull ComposeView focusAnimationView) {
        this.rootView = rootView;
        // This is the same object as rootView, not a separate view found by id.
        this.layout = rootView;
        this.addMealCard = addMealCard;
        this.addMealText = addMealText;
        this.focusAnimationView = focusAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMealItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes have no container to resolve against,
        // so the caller must set layout params when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating is never attached here, even when attachToParent is true, so the returned view
        // is the layout's own root and not the parent. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.add_meal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static AddMealItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and reaching
        // the throw while id still holds the id that was not found.
        missingId: {
            id = R.id.addMealCard;
            CardView addMealCard = ViewBindings.findChildViewById(rootView, id);
            if (addMealCard == null) {
                break missingId;
            }

            id = R.id.addMealText;
            TextView addMealText = ViewBindings.findChildViewById(rootView, id);
            if (addMealText == null) {
                break missingId;
            }

            id = R.id.focusAnimationView;
            ComposeView focusAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (focusAnimationView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new AddMealItemBinding((ConstraintLayout) rootView, addMealCard, addMealText, focusAnimationView);
        }
        // getResourceName gives the id's full package, type and entry name, so the message names
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
