package com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text whose value ends in a fixed unit (the meal percentages end in "%"): once the unit
 * to skip is set, the cursor and the selection never go past the start of that unit, so typing
 * always edits the number in front of it.
 */
class EditTextCursorCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Read from onSelectionChanged, which the super constructor already calls: null until set.
    private var variableToSkip: String? = null

    /** The unit at the end of the text that the cursor is kept in front of ("%"). */
    fun setVariableToSkip(variable: String) {
        variableToSkip = variable
        if (text != null) onSelectionChanged(selectionStart, selectionEnd)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val skip = variableToSkip
        val current = text
        if (!skip.isNullOrEmpty() && current != null && current.endsWith(skip)) {
            val limit = current.length - skip.length
            if (selStart > limit || selEnd > limit) {
                // setSelection calls back here with positions inside the limit.
                setSelection(selStart.coerceAtMost(limit), selEnd.coerceAtMost(limit))
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
