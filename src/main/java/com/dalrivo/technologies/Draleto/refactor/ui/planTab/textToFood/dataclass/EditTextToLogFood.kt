package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editor of one meal in the text-to-food sheet, where each food is a bullet line. It can be
 * made unavailable while a request runs ([setAvailable]): it then takes no input.
 */
class EditTextToLogFood @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Lets the user type in the editor again ([available]) or stops it, keeping its text. */
    fun setAvailable(available: Boolean) {
        isEnabled = available
        isFocusable = available
        isFocusableInTouchMode = available
        alpha = if (available) 1f else 0.5f
    }
}
