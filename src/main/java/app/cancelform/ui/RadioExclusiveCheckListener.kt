/*
 * Makes a reason's radio button exclusive and ties its own comment input to it. All EditTexts in
 * the edit container are disabled, buttons with different tags are unchecked, and this button
 * takes the new state.
 */
package app.cancelform.ui

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import app.reasonitem.ReasonItemBinding
import app.ui.actions2.setEnabledState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelSubscriptionFormFragment

class RadioExclusiveCheckListener(
    private val fragment: CancelSubscriptionFormFragment,
    private val radioButton: RadioButton,
    private val target: ReasonItemBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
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
        // Only the target item's comment input is re-enabled, and only when this change is a
        // check; on uncheck it stays disabled.
        target.commentInput.setEnabledState(isChecked)
    }
}
