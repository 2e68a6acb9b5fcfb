// Material's end-icon delegates of TextInputLayout (ClearTextEndIconDelegate and
// DropdownMenuEndIconDelegate, package-private in Material) under the readable names the decompiled
// dispatcher gives them (package endicon): each works on the real TextInputLayout.
package endicon

import android.widget.AutoCompleteTextView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

/** The clear-text end icon of a text field. */
open class ClearableFieldView(@JvmField val textInputLayout: TextInputLayout) {
    /** Shows or hides the clear-text icon. */
    open fun setClearVisible(visible: Boolean) {
        textInputLayout.isEndIconVisible = visible
    }
}

/** The dropdown arrow of an exposed dropdown field; the arrow is "checked" while the popup is open. */
class DropdownFieldView(
    textInputLayout: TextInputLayout,
    @JvmField val dropdown: AutoCompleteTextView,
) : ClearableFieldView(textInputLayout) {
    /** The popup state last applied to the arrow. */
    @JvmField
    var lastPopupShowing: Boolean = false

    /** Turns the arrow to the open or the closed state. */
    override fun setClearVisible(visible: Boolean) {
        textInputLayout.findViewById<CheckableImageButton>(
            com.google.android.material.R.id.text_input_end_icon,
        )?.isChecked = visible
    }
}
