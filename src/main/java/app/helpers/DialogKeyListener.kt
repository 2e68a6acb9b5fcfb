package app.helpers

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * A dialog's key listener that, with [blocksBack], takes the back key so the dialog stays open (as
 * the product upload sheet does while it sends); other keys go on as usual.
 */
class DialogKeyListener(private val blocksBack: Boolean) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        blocksBack && keyCode == KeyEvent.KEYCODE_BACK
}
