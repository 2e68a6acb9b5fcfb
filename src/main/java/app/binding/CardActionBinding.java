package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root, an action button, two icons and two text views, all passed in by the caller.
 */
public final class CardActionBinding {
    public final ConstraintLayout rootView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final TextView descriptionText;

    public CardActionBinding(
            ConstraintLayout rootView, AppCompatButton actionButton,
            ImageView leftIcon, ImageView rightIcon, TextView titleText,
            TextView descriptionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Declared after the constructor, but it is final and the constructor assigns it, so every
     * instance has it set.
     */
    public final AppCompatButton actionButton;

    /** The card's name view (the subscription card has one); null when the card was built without it. */
    public View nameView;

    /** The card with its name view (the subscription card of the plan's banner carousel). */
    public CardActionBinding(
            ConstraintLayout rootView, AppCompatButton actionButton,
            ImageView leftIcon, ImageView rightIcon, TextView titleText,
            TextView descriptionText, View nameView) {
        this(rootView, actionButton, leftIcon, rightIcon, titleText, descriptionText);
        this.nameView = nameView;
    }

}
