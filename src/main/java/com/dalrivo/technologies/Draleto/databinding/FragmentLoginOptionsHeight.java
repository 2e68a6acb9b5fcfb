/*
 * Binds fragment_login_options to a LinearLayout root plus twelve required descendants: three text
 * views, a progress bar, two inner LinearLayout containers, five buttons and a divider. Callers
 * either inflate, which creates the tree and calls bind, or call bind on a tree they already have.
 * bind checks the twelve ids in a fixed order and stops at the first absent one, so a binding
 * object exists only when every field is filled.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_login_options.xml (the sign-in options sheet, LoginOptionsFragment): the root and the views the sheet and its click and insets handlers reach by id.
 */
public final class FragmentLoginOptionsHeight implements ViewBinding {
    /**
     * getRoot returns this. bind casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView txtLoginFor;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed LinearLayout, unlike the View-typed divider, so callers can add or remove children
     * here without a cast.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final Button buttonGoogle;

    @NonNull
    public final Button buttonApple;

    @NonNull
    public final Button identifiersFacebook;

    /**
     * Held as plain View; only View methods are reachable without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button buttonAccount;

    @NonNull
    public final Button identifiersPassword;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final TextView footerText;

    /**
     * Thirteen parameters in the same order as the fields, and bind passes them in exactly this
     * order. Reordering either side silently swaps views of equal type; for example, buttonGoogle
     * and buttonApple are both Button.
     */
    public FragmentLoginOptionsHeight(
            @NonNull LinearLayout rootView,
            @NonNull TextView txtLoginFor,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout buttonsContainer,
            @NonNull LinearLayout optionsContainer,
            @NonNull Button buttonGoogle,
            @NonNull Button buttonApple,
            @NonNull Button identifiersFacebook,
            @NonNull View divider,
            @NonNull Button buttonAccount,
            @NonNull Button identifiersPassword,
            @NonNull TextView forgotPassword,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.txtLoginFor = txtLoginFor;
        this.progressBar = progressBar;
        this.buttonsContainer = buttonsContainer;
        this.optionsContainer = optionsContainer;
        this.buttonGoogle = buttonGoogle;
        this.buttonApple = buttonApple;
        this.identifiersFacebook = identifiersFacebook;
        this.divider = divider;
        this.buttonAccount = buttonAccount;
        this.identifiersPassword = identifiersPassword;
        this.forgotPassword = forgotPassword;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginOptionsHeight inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree with no parent, the same as the three-argument form with
        // null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOptionsHeight inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false here so that LayoutInflater returns the layout root. With true it
        // would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_login_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentLoginOptionsHeight bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break skips the constructor call and lands on the error lines after
        // the block, with id still set to the failed lookup.
        missingId: {
            id = R.id.txtLoginFor;
            // findChildViewById looks only below rootView, so an id set on the root element itself
            // is never matched.
            TextView txtLoginFor = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginFor == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }
            id = R.id.optionsContainer;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }
            id = R.id.buttonGoogle;
            // The inferred type is checked at assignment. A view with this id that is not a Button
            // throws ClassCastException rather than taking the missing-view path.
            Button buttonGoogle = ViewBindings.findChildViewById(rootView, id);
            if (buttonGoogle == null) {
                break missingId;
            }
            id = R.id.buttonApple;
            Button buttonApple = ViewBindings.findChildViewById(rootView, id);
            if (buttonApple == null) {
                break missingId;
            }
            id = R.id.identifiersFacebook;
            Button identifiersFacebook = ViewBindings.findChildViewById(rootView, id);
            if (identifiersFacebook == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.buttonAccount;
            Button buttonAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccount == null) {
                break missingId;
            }
            id = R.id.identifiersPassword;
            Button identifiersPassword = ViewBindings.findChildViewById(rootView, id);
            if (identifiersPassword == null) {
                break missingId;
            }
            id = R.id.forgotPassword;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            return new FragmentLoginOptionsHeight((LinearLayout) rootView, txtLoginFor, progressBar, buttonsContainer, optionsContainer, buttonGoogle, buttonApple, identifiersFacebook, divider, buttonAccount, identifiersPassword, forgotPassword, footerText);
        }
        // Example: if forgotPassword is absent but the ten earlier ids are found, id equals
        // R.id.forgotPassword, footerText is never looked up, and the message ends with
        // forgotPassword's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
