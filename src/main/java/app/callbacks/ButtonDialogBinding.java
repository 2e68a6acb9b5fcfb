/*
 * Turns layout button_dialog into a typed holder of its views. Both inflate overloads build the
 * view tree and then hand it to bind, which finds the two required children by id and then the
 * optional progress indicator. A missing required view raises an exception naming its id, so
 * callers never get a binding with null required fields.
 */
package app.callbacks;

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
 * View binding for layout/button_dialog.xml: the root and the views its users reach by id.
 */
public final class ButtonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View button;

    @NonNull
    public final TextView textTranslate;

    /** The spinner that SpinnerFragment's animator turns; null in layouts without it. */
    public View progressIndicator;

    public ButtonDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View button,
            @NonNull TextView textTranslate) {
        this.rootView = rootView;
        this.button = button;
        this.textTranslate = textTranslate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here: parent, when given, only supplies layout params, and
        // the next step adds the view itself.
        View root = inflater.inflate(R.layout.button_dialog, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ButtonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id holding the view that was not found. For example, a
        // missing textTranslate makes the message name R.id.textTranslate.
        missingId: {
            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.textTranslate;
            TextView textTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTranslate == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ButtonDialogBinding binding = new ButtonDialogBinding((ConstraintLayout) rootView, button, textTranslate);
            // Plain findViewById is used here, so a layout without this view leaves the field null
            // instead of throwing.
            binding.progressIndicator = rootView.findViewById(R.id.progressIndicator);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
