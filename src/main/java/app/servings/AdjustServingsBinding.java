package app.servings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plan list's adjust-servings banner (and of the copy-style rows built like it): the
 * root frame, the adjust and info buttons and the view behind them. kind says which row it was made
 * for (5: the adjust-servings banner).
 */
public final class AdjustServingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /** The root frame, as the row holder reads it. */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView adjustButton;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final View background;

    public final int kind;

    public AdjustServingsBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView adjustButton,
            @NonNull ImageView infoButton,
            @NonNull View background,
            int kind) {
        this.rootLayout = rootLayout;
        this.frame = rootLayout;
        this.adjustButton = adjustButton;
        this.infoButton = infoButton;
        this.background = background;
        this.kind = kind;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
