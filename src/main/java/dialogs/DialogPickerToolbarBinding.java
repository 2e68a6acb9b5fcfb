/*
 * Binds the toolbar layout included in the picker dialog: bind finds backButton and then the inner
 * toolbar view under the LinearLayout root. DialogPickerBinding.bind calls it with the view it
 * found under the toolbar id, so both inner views must exist for the picker to bind.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/dialog_picker_toolbar.xml: the root and the views its users reach by id.
 */
public final class DialogPickerToolbarBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; a root of another type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View toolbar;

    public DialogPickerToolbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull View backButton,
            @NonNull View toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because attaching is a separate addView after
     * inflation.
     */
    @NonNull
    public static DialogPickerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DialogPickerToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // backButton is checked before toolbar, so if both are missing only backButton is
            // named in the exception.
            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Only descendants are searched, so when nested in the picker this can't return the
            // include root that carries the same id.
            View toolbar = (View) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new DialogPickerToolbarBinding((LinearLayout) rootView, backButton, toolbar);
        }
        // id still holds whichever lookup failed, so the message names backButton or toolbar
        // accordingly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
