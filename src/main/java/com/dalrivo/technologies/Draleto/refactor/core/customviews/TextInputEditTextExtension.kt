package com.dalrivo.technologies.Draleto.refactor.core.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's text field: a TextInputEditText that lets go of its focus when the keyboard is closed
 * with back (so the screen's focus listeners see the field left), and tells [onKeyboardHidden].
 */
open class TextInputEditTextExtension @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    /** Runs when back closed the keyboard while this field had focus. */
    var onKeyboardHidden: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus()
            onKeyboardHidden?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
