// Material's check of whether a dropdown text field takes typed text (DropdownMenuEndIconDelegate's
// isEditable, private in Material) under the name the minifier left.
package textinput

import android.widget.EditText

object TextInputUtils {
    /** True when the field has an input type, so the user can type in it. */
    @JvmStatic
    fun isEditable(editText: EditText): Boolean = editText.inputType != 0
}
