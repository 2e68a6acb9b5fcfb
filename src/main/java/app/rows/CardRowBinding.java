package app.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the plan's "add exercise" row (layout 0x7f0d0052): the card the user taps.
 */
public final class CardRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView addCard;

    public CardRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView addCard) {
        this.rootView = rootView;
        this.addCard = addCard;
    }

    /**
     * The form PlanAdapter builds it in: the root and the add card, followed by the compiled
     * binding's slot number (22), which selects nothing here.
     */
    public CardRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView addCard, int slot) {
        this(rootView, addCard);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(0x7f0d0052, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static CardRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 0x7f0a0599;
            CardView addCard = ViewBindings.findChildViewById(rootView, id);
            if (addCard == null) {
                break missingId;
            }

            return new CardRowBinding((ConstraintLayout) rootView, addCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
