/*
 * Shows the stored TimePickerDialog each time this no-argument action is invoked.
 */
package app.ui.compose2

import android.app.TimePickerDialog as TimePickerDialog2

public class DialogShowAction(
    val item: TimePickerDialog2,
    val caseIndex: Int
    ) : Function0<Unit> {

    public override fun invoke() {
        this.item.show()
    }
}
