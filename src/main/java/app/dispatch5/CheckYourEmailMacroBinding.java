/*
 * Builds the check_your_email_macro view tree and wraps it; each row shows a title, a value and a
 * progress bar. inflate makes the tree without attaching it, adds it to parent only when asked,
 * then calls bind. bind looks up title, value and progressBar in that order and returns a binding
 * holding them, with the root cast to LinearLayout. The first id not found stops the search and
 * raises a NullPointerException whose message carries that id's resource name.
 */
package app.dispatch5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/check_your_email_macro.xml, the macro rows (protein, carbs, fat) included
 * in check_your_email: the row's title, its value and the bar that fills up to it.
 */
public final class CheckYourEmailMacroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    @NonNull
    public final ProgressBar progressBar;

    public CheckYourEmailMacroBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull TextView value,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckYourEmailMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params;
        // addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.check_your_email_macro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CheckYourEmailMacroBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the view that was
        // missing; e.g. a layout without value passes the title check, breaks at the second one,
        // and the message names value.
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new CheckYourEmailMacroBinding((LinearLayout) rootView, title, value, progressBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
