/*
 * Binds layout fragment_update_email. inflate inflates the layout and passes its root to bind,
 * which looks up five required views by id: the two email fields, the back and submit views and
 * the visibility toggle. bind then builds the binding that holds them. Callers reach the views
 * through the public final fields, and getRoot gives the ConstraintLayout root. bind can also be
 * called directly on a view that was already inflated.
 */
package inputbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_update_email.xml: the root and the views its users reach by id.
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText confirmEmailInput;

    @NonNull
    public final View backButton;

    @NonNull
    public final View submitButton;

    @NonNull
    public final ImageView toggleVisibility;

    public CrashReportManager(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText emailInput,
            @NonNull EditText confirmEmailInput,
            @NonNull View backButton,
            @NonNull View submitButton,
            @NonNull ImageView toggleVisibility) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.confirmEmailInput = confirmEmailInput;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.toggleVisibility = toggleVisibility;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrashReportManager inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrashReportManager inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout's own root while still taking
        // layout parameters from parent, so bind always receives that root. A true attachToParent
        // then adds it to parent by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CrashReportManager bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the lookup that failed.
        int id;
        // Each failed lookup breaks out of this block to the single throw below, so the return
        // inside is reached only when all five views were found.
        missingId: {
            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.confirmEmailInput;
            EditText confirmEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailInput == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            View submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toggleVisibility;
            ImageView toggleVisibility = ViewBindings.findChildViewById(rootView, id);
            if (toggleVisibility == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new CrashReportManager((ConstraintLayout) rootView, emailInput, confirmEmailInput, backButton, submitButton, toggleVisibility);
        }
        // If confirmEmailInput is missing, id holds R.id.confirmEmailInput, and getResourceName
        // turns it into the full resource name that the exception message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
