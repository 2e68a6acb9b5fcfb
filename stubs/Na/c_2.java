package Na;

import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Stands in for Material's package-private ClearTextEndIconDelegate (the clear-text end icon of a
 * TextInputLayout), under the name the minifier left. Its focus listener calls t(u()): the icon is
 * shown while the field has focus and holds text. Hands on to TextInputLayout's public API.
 */
public class c_2 {
    public final TextInputLayout layout;

    public c_2(TextInputLayout layout) {
        this.layout = layout;
    }

    /** shouldBeVisible: the field has focus and is not empty. */
    public boolean u() {
        EditText editText = layout.getEditText();
        return editText != null && editText.hasFocus() && editText.getText() != null
                && editText.getText().length() > 0;
    }

    /** animateIcon: shows or hides the clear-text icon. */
    public void t(boolean show) {
        if (layout.isEndIconVisible() != show) {
            layout.setEndIconVisible(show);
        }
    }
}
