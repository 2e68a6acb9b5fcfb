package bindings;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plan list row drawn by Compose (the shortcuts tab row): the row's root and its
 * ComposeView.
 */
public final class ComposeTabBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ComposeView composeView;

    public ComposeTabBinding(@NonNull ViewGroup rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }
}
