package app.binding;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * Exposes only the ComposeView. No root view field is kept.
 */
public final class ComposeHostBinding {
    public final ComposeView composeView;

    public ComposeHostBinding(
            ViewGroup rootView,
            ComposeView composeView) {
        this.composeView = composeView;
    }

}
