package Na;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Stands in for Material's package-private DropdownMenuEndIconDelegate (the exposed dropdown
 * menu's end icon), under the name the minifier left: l is "the field has focus", m "the popup
 * was just dismissed by this touch", o the time the popup was last opened or closed; q() refreshes
 * the icon's state, t(checked) turns the arrow, u() opens or closes the dropdown. Hands on to
 * TextInputLayout's and AutoCompleteTextView's public API.
 */
public class h_2 {
    public final TextInputLayout layout;
    public boolean l;
    public boolean m;
    public long o = Long.MAX_VALUE;
    private boolean checked;

    public h_2(TextInputLayout layout) {
        this.layout = layout;
    }

    private AutoCompleteTextView field() {
        EditText editText = layout.getEditText();
        return editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
    }

    /** refreshIconState: the icon follows the field's focus. */
    public void q() {
        layout.setEndIconActivated(l);
        layout.refreshEndIconDrawableState();
    }

    /** setEndIconChecked: the arrow points up while the dropdown is open. */
    public void t(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            layout.setEndIconActivated(checked || l);
            layout.refreshEndIconDrawableState();
        }
    }

    /** showHideDropdown: a touch opens the dropdown, or closes it when it is open. */
    public void u() {
        AutoCompleteTextView field = field();
        if (field == null) {
            return;
        }
        if (!m) {
            t(!checked);
            if (checked) {
                field.requestFocus();
                field.showDropDown();
            } else {
                field.dismissDropDown();
            }
        } else {
            m = false;
        }
    }
}
