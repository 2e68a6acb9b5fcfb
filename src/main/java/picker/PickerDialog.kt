package picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pickerview.PickerItem
import pickerview.PickerView

/**
 * A dialog with one PickerView over numeric items. selectedValue is the value of the selected row
 * (its listener writes it as rows change); OK hands it to onValueSelected.
 */
open class PickerDialog : DialogFragment() {

    var items: List<PickerItem> = emptyList()

    var selectedValue: Int = 0

    var title: String? = null

    var onValueSelected: ((Int) -> Unit)? = null

    /** The listener the picker reports its selection to; set before the dialog is shown. */
    var pickerListener: jm.b_2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = PickerView(requireContext())
        picker.adapter = PickerView.Adapter(items)
        val start = items.indexOfFirst { it.value.toString() == selectedValue.toString() }
        if (start >= 0) picker.setSelectedIndex(start)
        picker.listener = pickerListener ?: jm.b_2 { _, index ->
            selectedValue = Integer.parseInt(items[index].value.toString())
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> onValueSelected?.invoke(selectedValue) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
