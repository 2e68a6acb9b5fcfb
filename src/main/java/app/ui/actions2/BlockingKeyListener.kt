package app.ui.actions2

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * A dialog's key listener: while [blocking], the back key is swallowed (an upload in progress can't
 * be left); otherwise every key goes on as usual (RegisterMealContinuation 3 sets it after the upload).
 */
class BlockingKeyListener(private val blocking: Boolean) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        blocking && keyCode == KeyEvent.KEYCODE_BACK
}
