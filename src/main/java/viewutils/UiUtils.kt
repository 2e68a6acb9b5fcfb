package viewutils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** View helpers of the account screens (password and e-mail inputs). */
object UiUtils {

    /**
     * Shows the password typed in [input] in clear text, or hides it again, keeping the cursor at
     * the end; [toggle] (the eye icon) is selected while the text is shown.
     */
    @JvmStatic
    fun togglePasswordInput(input: EditText, toggle: View) {
        val hidden = input.transformationMethod is PasswordTransformationMethod
        input.transformationMethod =
            if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        toggle.isSelected = hidden
        input.setSelection(input.text?.length ?: 0)
    }
}
