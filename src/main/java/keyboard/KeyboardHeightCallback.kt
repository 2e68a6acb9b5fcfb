package keyboard

/** Told the soft keyboard's height whenever it changes (0 when it is closed). */
interface KeyboardHeightCallback {
    fun onKeyboardHeightChanged(height: Int)
}
