/*
 * Binds the skip-form layout included in the picker dialog: bind finds its container view under
 * the LinearLayout root, and DialogPickerBinding.bind calls it with the view it found under the
 * skipFormInclude id.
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
 * View binding for layout/dialog_picker_skip_form_include.xml: the root and the views its users reach by id.
 */
public final class DialogPickerSkipFormIncludeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; a root of another type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View container;

    public DialogPickerSkipFormIncludeBinding(
            @NonNull LinearLayout rootView,
            @NonNull View container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerSkipFormIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because attaching is a separate addView after
     * inflation.
     */
    @NonNull
    public static DialogPickerSkipFormIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_picker_skip_form_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DialogPickerSkipFormIncludeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // Only the root's descendants are searched, so the include's own root is never
            // returned for this id.
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new DialogPickerSkipFormIncludeBinding((LinearLayout) rootView, container);
        }
        // Reached only when container is missing; a throw here also aborts the enclosing picker
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
