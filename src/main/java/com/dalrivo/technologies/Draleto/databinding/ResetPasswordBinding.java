/*
 * Holds the password screen's ConstraintLayout root and eleven looked-up children, with
 * edtPassword exposed a second time as passwordInput. inflate creates the view tree, attaches it
 * on request and hands it to bind. bind looks the children up in a fixed order and either calls
 * the constructor with all of them or throws, naming the first id it could not find. Every field
 * is final and set once in the constructor.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/reset_password.xml (the password step of the log-in, LoginPasswordFragment): the root and the views the step, its response, click and focus handlers and its keyboard callback reach by id.
 */
public final class ResetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Several views are held only as View, so code reaching them through this binding gets plain
     * View methods whatever their tag in the layout.
     */
    @NonNull
    public final View scrollViewPassword;

    @NonNull
    public final View backButton;

    @NonNull
    public final View clearImage;

    /**
     * Typed fields need the layout's tag to be this class or a subclass, otherwise bind throws
     * ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final View btnContinue;

    @NonNull
    public final View btnSendToWhatsapp;

    @NonNull
    public final View container;

    @NonNull
    public final ScrollView scrollView;

    /** The password field (edtPassword) under the name the step's focus and click handlers use. */
    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView passwordToggle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Twelve views come in; passwordInput has no parameter of its own and is filled from
     * edtPassword.
     */
    public ResetPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View scrollViewPassword,
            @NonNull View backButton,
            @NonNull View clearImage,
            @NonNull EditText edtPassword,
            @NonNull TextView tvUserEmail,
            @NonNull View btnContinue,
            @NonNull View btnSendToWhatsapp,
            @NonNull View container,
            @NonNull ScrollView scrollView,
            @NonNull ImageView passwordToggle,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.scrollViewPassword = scrollViewPassword;
        this.backButton = backButton;
        this.clearImage = clearImage;
        this.edtPassword = edtPassword;
        this.tvUserEmail = tvUserEmail;
        this.btnContinue = btnContinue;
        this.btnSendToWhatsapp = btnSendToWhatsapp;
        this.container = container;
        this.scrollView = scrollView;
        // Same object as edtPassword, so text, focus or listeners set through either name act on
        // the one field.
        this.passwordInput = edtPassword;
        this.passwordToggle = passwordToggle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root; with attachToParent true a null parent
        // makes the addView below throw NullPointerException.
        View root = inflater.inflate(R.layout.reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, which the throw at the end reports
        // when that lookup fails.
        int id;
        missingId: {
            // Lookups run in the constructor's parameter order, so when several views are missing
            // only the first in this order is reported.
            id = R.id.scrollViewPassword;
            View scrollViewPassword = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewPassword == null) {
                break missingId;
            }
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.clearImage;
            View clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }
            id = R.id.edtPassword;
            // The lookup result is cast on assignment, so an id found on a view of another class
            // throws ClassCastException here instead of breaking to the missing-id path.
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }
            id = R.id.tvUserEmail;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            View btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.btnSendToWhatsapp;
            View btnSendToWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnSendToWhatsapp == null) {
                break missingId;
            }
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.passwordToggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ResetPasswordBinding((ConstraintLayout) rootView, scrollViewPassword, backButton, clearImage, edtPassword, tvUserEmail, btnContinue, btnSendToWhatsapp, container, scrollView, passwordToggle, progressBar);
        }
        // getResourceName gives the name in package:id/name form, so a missing btnContinue is
        // reported by that full name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
