/*
 * Keeps the form's radio buttons mutually exclusive when one changes state. It disables every
 * EditText in the edit container, unchecks every other button in the fragment's list by tag, then
 * applies the new state to its own button. Mode 0 also enables or disables the shared comment
 * field to follow the change.
 */
package app.cancelform.ui

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import app.ui.actions2.setEnabledState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelSubscriptionFormFragment

class RadioCheckListener(
    private val fragment: CancelSubscriptionFormFragment,
    private val radioButton: RadioButton,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                val container = binding.editContainer
                for (child in container.children) {
                    if (child is EditText) {
                        child.setEnabledState(false)
                    }
                }
                for (rb in fragment.radioButtons) {
                    if (rb.tag != radioButton.tag) {
                        rb.isChecked = false
                    }
                    // This runs once per button inside the loop, always with the same value, so
                    // the comment field ends up enabled exactly when this change is a check.
                    fragment.binding.commentField.setEnabledState(isChecked)
                }
                radioButton.isChecked = isChecked
            }
            else -> {
                val binding = fragment.binding
                val container = binding.editContainer
                for (child in container.children) {
                    if (child is EditText) {
                        child.setEnabledState(false)
                    }
                }
                for (rb in fragment.radioButtons) {
                    if (rb.tag != radioButton.tag) {
                        rb.isChecked = false
                    }
                }
                radioButton.isChecked = isChecked
            }
        }
    }
}
