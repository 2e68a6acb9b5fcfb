package app.binding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_options.xml as OptionsFragment builds it by hand: the root, its
 * button and its secondary text (the two views that get listeners). [kind] is the number the
 * fragment builds it with (25); nothing reads it.
 */
public final class FragmentOptionsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView secondaryText;

    public final int kind;

    public FragmentOptionsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatTextView secondaryText, int kind) {
        this.rootView = rootView;
        this.button = button;
        this.secondaryText = secondaryText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
