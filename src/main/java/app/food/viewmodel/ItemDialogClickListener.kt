/*
 * Handles clicks on the item options dialog's buttons, choosing the behaviour from the action code
 * given at construction. It reads the dialog's shared view models, selected item and picker at
 * click time, so it only works once the dialog's view has been created and bound.
 */
package app.food.viewmodel

import android.view.View
import livedata.observeLiveData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fetchRepetitiveRegularItemSelected

/**
 * Action 0 (DEFAULT_STATE) dismisses the dialog, 1 updates the sheet state and dismisses, and any
 * other value opens the picker and saves the matching repetitive item.
 */
class ItemDialogClickListener(
    val dialog: ItemOptionsDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            ItemOptionsDialog.DEFAULT_STATE -> {

                // Interacción con el botón de cancelar

                dialog.dismiss()

            }

            1 -> {

                // A Food selection sets the sheet state to DEFAULT_STATE (0); any other selection,
                // or none, sets it to 1.
                dialog.regularItemViewModel.setSheetState( if(dialog.selectedItem is Food) ItemOptionsDialog.DEFAULT_STATE else 1)

                dialog.dismiss()

            }

            else -> {

                // Interacción con el botón de modificar repetitivo

                dialog.itemPickerDialog.show(dialog.parentFragmentManager,"")

                val selectedItem = dialog.selectedItem

                // Looks up the repetitive item whose UID matches the selected item's; with no
                // selected item a null UID is passed.
                val selectedRepetitiveItem = fetchRepetitiveRegularItemSelected(dialog.regularItemViewModel.repetitiveRegularItems.value,selectedItem?.repetitiveRegularItemUID)

                if ((selectedRepetitiveItem != null)) {

                    println("REPETITIVE REUGLAR ITEM ${selectedRepetitiveItem}")

                    // Saves against the current daily record's real registration date, so that
                    // record must already be loaded when this runs.
                    val repetitiveRegularItemCor = dialog.regularItemViewModel.saveRepetitiveRegularItem(selectedRepetitiveItem,dialog.dailyRecordViewModel.dailyRecordLive.value!!.realRegistrationDate)


                    // The observation is tied to the dialog's view lifecycle and stops when that
                    // view is destroyed.
                    repetitiveRegularItemCor.observeLiveData(dialog.viewLifecycleOwner) {
                        it?.let {

                        }
                    }

                }

            }

        }

    }
}
