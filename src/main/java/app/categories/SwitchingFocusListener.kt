/*
 * Handles focus changes on FoodScanFragment's input fields, notifying the fragment and showing or
 * hiding hint bubbles depending on the kind given at construction.
 */
package app.categories

import android.view.View
import app.ui.actions2.setVisible

class SwitchingFocusListener(
    private val owner: FoodScanFragment,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Kinds 0, 1 and any unlisted value behave the same way: they call onInputFocused only
        // when focus is gained.
        when (kind) {
            0 -> {
                if (hasFocus) owner.onInputFocused()
            }
            1 -> {
                if (hasFocus) owner.onInputFocused()
            }
            2 -> {
                // Kind 2 calls onInputFocused on both gain and loss of focus. It shows the name
                // bubbles only on gain and never hides them here.
                owner.onInputFocused()
                if (hasFocus) {
                    setVisible(owner.binding.bubbleNombreAlimento, true)
                    setVisible(owner.binding.textBubbleNameAlimento, true)
                }
            }
            3 -> {
                // the portion name bubble is shown only while the field has focus
                if (hasFocus) {
                    setVisible(owner.binding.bubblePortionNameAlimento, true)
                    setVisible(owner.binding.textBubbleNombrePorcion, true)
                } else {
                    setVisible(owner.binding.bubblePortionNameAlimento, false)
                    setVisible(owner.binding.textBubbleNombrePorcion, false)
                }
            }
            else -> {
                if (hasFocus) owner.onInputFocused()
            }
        }
    }

}
