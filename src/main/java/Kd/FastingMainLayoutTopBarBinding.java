/*
 * Inflates the top bar layout, or wraps a layout already inflated, and exposes its LinearLayout
 * root and the child view with id containerFrame. Both inflate overloads end in bind, which looks
 * up that one child and throws if it is absent.
 */
package Kd;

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
 * View binding for layout/fasting_main_layout_top_bar.xml: the root and the views its users reach by id.
 */
public final class FastingMainLayoutTopBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View containerFrame;

    public FastingMainLayoutTopBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull View containerFrame) {
        this.rootView = rootView;
        this.containerFrame = containerFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastingMainLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached. The
        // caller adds it to a container where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastingMainLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fasting_main_layout_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FastingMainLayoutTopBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.containerFrame;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches.
            View containerFrame = (View) ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            return new FastingMainLayoutTopBarBinding((LinearLayout) rootView, containerFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Every binding returned by bind therefore holds a non-null containerFrame. A missing view
        // surfaces here, at bind time, instead of at a later use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
