package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding the referral code paywall builds by hand (the decompiler named it LetterState):
 * the layout's root and the compose view the screen's content is drawn in.
 */
public final class LetterState implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComposeView referralCodeComposeView;

    public LetterState(@NonNull FrameLayout rootView, @NonNull ComposeView referralCodeComposeView) {
        this.rootView = rootView;
        this.referralCodeComposeView = referralCodeComposeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
