/*
 * Binds the views of one inflated layout to typed fields so callers can reach them without doing
 * their own id lookups. inflate builds the view tree and hands it to bind. bind looks up seventeen
 * required views in a fixed order and throws, naming the first one absent; only when all are found
 * does it call the constructor. The constructor then looks up twelve more views itself and keeps
 * null for any the tree lacks, so one class can serve layouts that carry only some of them. Every
 * field is final, and getRoot returns the root the binding was built on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/tallaria_item.xml: the root and the views its users reach by id.
 */
public final class TallariaItemBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to this type, so a root of any other
     * class fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The seventeen fields from here through progressBar are required. bind fills them only after
     * confirming each one is present, so a binding made by bind or inflate never holds null in
     * them. A caller using the constructor directly gets whatever it passes, because nothing
     * checks the arguments.
     */
    @NonNull
    public final ComposeView lostTrialBottomSheet;

    /**
     * Held as a plain View, so code that needs the concrete widget class must cast it itself; the
     * same holds for the other View-typed fields.
     */
    @NonNull
    public final View freTrialButton;

    @NonNull
    public final View limitedTimeOfferButton;

    @NonNull
    public final View retryPurchaseIcon;

    @NonNull
    public final View restorePurchasesButton;

    @NonNull
    public final View termsLink;

    @NonNull
    public final View privacyLink;

    /**
     * The four spinners share one type, so the constructor would accept them in any order without
     * complaint. Their order in bind's constructor call decides which spinner lands in which
     * field.
     */
    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final Spinner durationSpinner;

    @NonNull
    public final Spinner visibilitySpinner;

    @NonNull
    public final Spinner goalSpinner;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final View backIcon;

    @NonNull
    public final View progressBar;

    // The text-to-food result row (TallariaResultsAdapter): looked up from the root when the
    // binding is built, null where the layout a caller binds has no such view.
    public final EditText quantityEditText;

    /**
     * May be null, like quantityEditText, so a caller that binds a tree without this id must check
     * before use. The same applies to every field down to placeholderContainer.
     */
    public final ConstraintLayout itemContainer;

    public final TextView servingText;

    public final Spinner servingSpinner;

    public final ImageView lockedIcon;

    public final ConstraintLayout restaurantLockContainer;

    public final TextView brandText;

    public final TextView nameText;

    public final ImageView foodIcon;

    public final ImageView recipeImage;

    public final ConstraintLayout foodInfoContainer;

    public final ConstraintLayout placeholderContainer;

    /**
     * Takes the required views by position and stores them as given. The twelve optional views are
     * not parameters; they are found from rootView inside the body.
     */
    public TallariaItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView lostTrialBottomSheet,
            @NonNull View freTrialButton,
            @NonNull View limitedTimeOfferButton,
            @NonNull View retryPurchaseIcon,
            @NonNull View restorePurchasesButton,
            @NonNull View termsLink,
            @NonNull View privacyLink,
            @NonNull Spinner typeSpinner,
            @NonNull Spinner durationSpinner,
            @NonNull Spinner visibilitySpinner,
            @NonNull Spinner goalSpinner,
            @NonNull TextView dateText,
            @NonNull TextView titleText,
            @NonNull Button saveButton,
            @NonNull EditText nameEdit,
            @NonNull View backIcon,
            @NonNull View progressBar) {
        this.rootView = rootView;
        // Each optional lookup searches below the given root and keeps a null result instead of
        // throwing. Casting null succeeds, but a view of an unrelated class under that id would
        // throw ClassCastException here.
        this.quantityEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.quantityEditText);
        this.itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.itemContainer);
        this.servingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.servingText);
        this.servingSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.servingSpinner);
        this.lockedIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lockedIcon);
        this.restaurantLockContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.restaurantLockContainer);
        this.brandText = (TextView) ViewBindings.findChildViewById(rootView, R.id.brandText);
        this.nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
        this.foodIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.foodIcon);
        this.recipeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.recipeImage);
        this.foodInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.foodInfoContainer);
        this.placeholderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.placeholderContainer);
        // The required views are stored from the arguments and not looked up again, so bind's
        // checks are the only ones they get.
        this.lostTrialBottomSheet = lostTrialBottomSheet;
        this.freTrialButton = freTrialButton;
        this.limitedTimeOfferButton = limitedTimeOfferButton;
        this.retryPurchaseIcon = retryPurchaseIcon;
        this.restorePurchasesButton = restorePurchasesButton;
        this.termsLink = termsLink;
        this.privacyLink = privacyLink;
        this.typeSpinner = typeSpinner;
        this.durationSpinner = durationSpinner;
        this.visibilitySpinner = visibilitySpinner;
        this.goalSpinner = goalSpinner;
        this.dateText = dateText;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same root instance on every call: the one bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TallariaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // and the tree is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TallariaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can create the root's LayoutParams from it.
        // Attachment is done by hand below, so the view given to bind is always the inflated root
        // itself and never the parent.
        View root = inflater.inflate(R.layout.tallaria_item, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static TallariaItemBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried. When a lookup fails, control jumps past the return
        // with id still naming the view that was absent.
        int id;
        missingId: {
            id = R.id.lostTrialBottomSheet;
            ComposeView lostTrialBottomSheet = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (lostTrialBottomSheet == null) {
                break missingId;
            }

            id = R.id.freTrialButton;
            View freTrialButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (freTrialButton == null) {
                break missingId;
            }

            id = R.id.limitedTimeOfferButton;
            View limitedTimeOfferButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (limitedTimeOfferButton == null) {
                break missingId;
            }

            id = R.id.retryPurchaseIcon;
            View retryPurchaseIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (retryPurchaseIcon == null) {
                break missingId;
            }

            id = R.id.restorePurchasesButton;
            View restorePurchasesButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (restorePurchasesButton == null) {
                break missingId;
            }

            id = R.id.termsLink;
            View termsLink = (View) ViewBindings.findChildViewById(rootView, id);
            if (termsLink == null) {
                break missingId;
            }

            id = R.id.privacyLink;
            View privacyLink = (View) ViewBindings.findChildViewById(rootView, id);
            if (privacyLink == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            id = R.id.durationSpinner;
            Spinner durationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (durationSpinner == null) {
                break missingId;
            }

            id = R.id.visibilitySpinner;
            Spinner visibilitySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (visibilitySpinner == null) {
                break missingId;
            }

            id = R.id.goalSpinner;
            Spinner goalSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (goalSpinner == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.backIcon;
            View backIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned a view; the constructor then runs
            // the twelve optional lookups against the same root.
            return new TallariaItemBinding((ConstraintLayout) rootView, lostTrialBottomSheet, freTrialButton, limitedTimeOfferButton, retryPurchaseIcon, restorePurchasesButton, termsLink, privacyLink, typeSpinner, durationSpinner, visibilitySpinner, goalSpinner, dateText, titleText, saveButton, nameEdit, backIcon, progressBar);
        }
        // getResourceName gives the full package:type/entry form, so an absent termsLink yields a
        // message ending in :id/termsLink.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
