package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_sign_up_name.xml (SignUpNameFragment, which looks the views up
 * itself): back button (imageView), continue (button), the name field (editText, also nameInput)
 * and the scroll view that keeps it above the keyboard.
 */
public final class SignUpNameBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ScrollView scrollView;
    /** The name field, under the name the text watcher and the focus task use. */
    @NonNull
    public final EditText nameInput;

    public SignUpNameBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView,
            @NonNull AppCompatButton button, @NonNull EditText editText, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.editText = editText;
        this.scrollView = scrollView;
        this.nameInput = editText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
