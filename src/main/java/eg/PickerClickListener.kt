/*
 * Click handler for HoursPickerDialog buttons. With method 0 it posts the dialog's hour and minute
 * under the hours request key, then dismisses. Any other method value only dismisses.
 */
package eg

import android.os.Bundle
import android.view.View
import app.ui.compose3.ComposeSupport

class PickerClickListener(private val listener: HoursPickerDialog,  private val method: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(method){
            0 ->{
                val dialog = listener
                // Hour and minute are read at click time, so the bundle holds the dialog's current
                // values.
                val resultBundle = Bundle().apply {
                    putInt("ARGS_HOURS", dialog.hour)
                    putInt("ARGS_MINUTES", dialog.minute)
                }
                ComposeSupport.setFragmentResult(resultBundle, dialog, "ARGS_RESPONSE_PICKER_HOURS")
                dialog.dismiss()
            }
            else->{
                val dialog = listener
                dialog.dismiss()
            }
        }

    }
}
