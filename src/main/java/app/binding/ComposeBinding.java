/*
 * Holds a FrameLayout root and the ComposeView found inside it by id. inflate creates the tree
 * from R.layout.compose and passes it to bind, which returns an instance only once the ComposeView
 * is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/compose.xml: the root and the views its users reach by id.
 */
public final class ComposeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ComposeBinding(
            @NonNull FrameLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; with attachToParent true, addView attaches the
        // root, and a null parent then fails with NullPointerException.
        View root = inflater.inflate(R.layout.compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ComposeBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only path to the throw below, taken when the
        // single lookup returns null.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout throws ClassCastException if the layout's root is
            // some other type.
            return new ComposeBinding((FrameLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
