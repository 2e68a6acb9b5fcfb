/*
 * Binds the cancellation form's layout, fragment_cancel_subscription_form, to typed final fields.
 * inflate() builds the view tree, and bind() finds the eight child views under the
 * ConstraintLayout root, stopping with an exception at the first absent id. The constructor only
 * stores what bind() found, so callers read the views directly and the binding keeps no other
 * state.
 */
package Ib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of layout/fragment_cancel_subscription_form.xml (the name the minifier left for it),
 * the cancellation form: back and skip at the top, the reasons (optionsContainer inside
 * optionsLayout), the free comment (commentField inside editContainer) and the bottom button.
 */
public final class CrashReportManager implements ViewBinding {
    /**
     * The view handed to bind(), cast to ConstraintLayout; getRoot() returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backToCancel;

    @NonNull
    public final TextView skipForm;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Looked up by id anywhere under the root, like optionsLayout, so the lookup does not depend
     * on how the two are nested.
     */
    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout editContainer;

    /**
     * The free-text field; bind() requires it to be an EditText.
     */
    @NonNull
    public final EditText commentField;

    @NonNull
    public final FrameLayout buttonRoot;

    /**
     * An AppCompatButton, so a plain Button under this id fails the typed lookup in bind().
     */
    @NonNull
    public final AppCompatButton finish;

    /**
     * Only stores the arguments; bind() has already checked each one for null.
     */
    public CrashReportManager(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backToCancel,
            @NonNull TextView skipForm,
            @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout optionsContainer,
            @NonNull LinearLayout editContainer,
            @NonNull EditText commentField,
            @NonNull FrameLayout buttonRoot,
            @NonNull AppCompatButton finish) {
        this.rootView = rootView;
        this.backToCancel = backToCancel;
        this.skipForm = skipForm;
        this.optionsLayout = optionsLayout;
        this.optionsContainer = optionsContainer;
        this.editContainer = editContainer;
        this.commentField = commentField;
        this.buttonRoot = buttonRoot;
        this.finish = finish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrashReportManager inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrashReportManager inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned value is the form's root itself; attaching,
        // if asked, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_cancel_subscription_form, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static CrashReportManager bind(@NonNull View rootView) {
        // After a break, this holds the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.backToCancel;
            // findChildViewById is generic, so the declared variable type sets the result type. A
            // view of another type under this id throws ClassCastException at this assignment.
            ImageView backToCancel = ViewBindings.findChildViewById(rootView, id);
            if (backToCancel == null) break missingId;
            id = R.id.skipForm;
            TextView skipForm = ViewBindings.findChildViewById(rootView, id);
            if (skipForm == null) break missingId;
            id = R.id.optionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) break missingId;
            id = R.id.optionsContainer;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) break missingId;
            id = R.id.editContainer;
            LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
            if (editContainer == null) break missingId;
            id = R.id.commentField;
            EditText commentField = ViewBindings.findChildViewById(rootView, id);
            if (commentField == null) break missingId;
            id = R.id.buttonRoot;
            FrameLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoot == null) break missingId;
            id = R.id.finish;
            AppCompatButton finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) break missingId;
            // The cast requires the layout's root to be a ConstraintLayout.
            return new CrashReportManager((ConstraintLayout) rootView, backToCancel, skipForm, optionsLayout,
                    optionsContainer, editContainer, commentField, buttonRoot, finish);
        }
        // Converts the numeric id into its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
