package tallaria

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.EditTextToLogFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog
import kotlin.jvm.internal.Ref

/**
 * Keeps one meal's food editor of the log sheet in its bulleted form: the text always starts with
 * a bullet and a new line typed gets its own bullet, the meal's draft follows the text, the clear
 * button shows while there is text and the sheet's log button is updated. [cursorPosition] and
 * [previousChar] are the caret and the character before it when the change began.
 */
class MealTextWatcher(
    private val editText: EditTextToLogFood,
    private val cursorPosition: Ref.IntRef,
    private val previousChar: Ref.CharRef,
    private val sheet: TallariaLogItemsBottomSheet,
    private val log: MealLog,
    private val tvClear: TextView,
) : TextWatcher {

    private var typedNewLine = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        cursorPosition.element = editText.selectionStart
        previousChar.element = if (s != null && start in 1..s.length) s[start - 1] else ' '
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        typedNewLine = s != null && count == 1 && before == 0 && start < s.length && s[start] == '\n'
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // The edits below change the text again; the watcher sits out until they are done.
        editText.removeTextChangedListener(this)
        try {
            if (s.isNotEmpty() && !s.startsWith(MealLog.BULLET)) {
                s.insert(0, MealLog.BULLET)
            }
            if (typedNewLine) {
                val caret = editText.selectionStart
                if (caret in 0..s.length) s.insert(caret, MealLog.BULLET)
            }
            typedNewLine = false
            // Only bullets left (everything was deleted) counts as empty.
            if (s.isNotEmpty() && s.toString().replace(MealLog.BULLET, "").isBlank()) {
                s.clear()
            }
        } finally {
            editText.addTextChangedListener(this)
        }
        log.draftItemWithBulletFormat = s.toString()
        tvClear.setVisible(s.isNotEmpty())
        sheet.updateLogButtonState()
    }
}
