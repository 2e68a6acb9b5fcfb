/*
 * Inflates or binds the compose_host layout and wraps its root together with the ComposeView found
 * under R.id.composeView. Both inflate forms end in bind, which is where a missing ComposeView is
 * detected, and getRoot returns the root as the ViewBinding contract requires.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of layout/compose_host.xml: a root that holds one ComposeView.
 */
public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    public final ComposeView composeView;

    public ComposeHostBinding(
            ViewGroup rootView,
            ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent;
        // attaching is done by hand below, which lets bind always receive the inflated root.
        View root = inflater.inflate(R.layout.compose_host, parent, false);
        // A true attachToParent with a null parent is ignored rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated compose_host; throws when its ComposeView is missing. */
    @NonNull
    public static ComposeHostBinding bind(@NonNull View rootView) {
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.composeView));
        }
        // The cast requires the layout's root to be a ViewGroup.
        return new ComposeHostBinding((ViewGroup) rootView, composeView);
    }
}
