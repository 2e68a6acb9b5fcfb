package widgets

import android.widget.CompoundButton

/**
 * Sets the switch to [isChecked] without telling [listener] (it is detached for the change and put
 * back afterwards), so a state restored from settings is not taken for a user's toggle.
 */
fun CompoundButton.setCheckedSafely(isChecked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    setOnCheckedChangeListener(null)
    this.isChecked = isChecked
    setOnCheckedChangeListener(listener)
}
