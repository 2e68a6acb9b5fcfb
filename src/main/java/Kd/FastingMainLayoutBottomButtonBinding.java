/*
 * Inflates the bottom button layout, or wraps a layout already inflated, and exposes its
 * LinearLayout root and the child view with id containerButton. Both inflate overloads end in
 * bind. bind is the only place the child is looked up, and it throws rather than return a binding
 * whose child is null.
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
 * View binding for layout/fasting_main_layout_bottom_button.xml: the root and the views its users reach by id.
 */
public final class FastingMainLayoutBottomButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View containerButton;

    public FastingMainLayoutBottomButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull View containerButton) {
        this.rootView = rootView;
        this.containerButton = containerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastingMainLayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastingMainLayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fasting_main_layout_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FastingMainLayoutBottomButtonBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and reaches the throw. id still holds
        // the lookup that failed, so the message names it, for example ending in
        // id/containerButton.
        missingId: {
            id = R.id.containerButton;
            View containerButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (containerButton == null) {
                break missingId;
            }

            return new FastingMainLayoutBottomButtonBinding((LinearLayout) rootView, containerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
