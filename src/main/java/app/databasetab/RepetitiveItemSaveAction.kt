/*
 * A no-argument action for the multiple-days dialog that saves the selected repetitive regular
 * item with newly chosen dates. It shows the loading dialog, finds the selected item in the view
 * model's list by its UID, and copies it with the chosen dates converted to UTC. That copy goes to
 * saveRepetitiveRegularItem along with both selection sets and a MultiActionHandler.
 */
package app.databasetab

import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.dialogs2.SpinnerFragment
import app.dispatch2.DailyRecordList
import app.food.viewmodel.MultipleDaysDialogFragment
import app.ui.compose2.MultiActionHandler
import app.util.dates.AppUtils
import androidx.compose.runtime.MutableState
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fetchRepetitiveRegularItemSelected
import kotlin.jvm.functions.Function0

class RepetitiveItemSaveAction(
    val fragment: MultipleDaysDialogFragment,
    val viewModel: DatabaseViewModel,
    val dates: DailyRecordList,
    val firstSelection: Set<Any>,
    val secondSelection: Set<Any>,
    val loadingDialog: MutableState<SpinnerFragment>,
    val navigator: PlannerViewModel,
    val callback: PlanCalendarViewModel
) : Function0<Unit> {

    /**
     * Shows the loading dialog and saves the selected repetitive item with the chosen dates.
     */
    override fun invoke() {
        // The spinner is shown on the fragment's parent manager with an empty tag, before the
        // lookup and save begin.
        loadingDialog.value.show(fragment.parentFragmentManager, "")
        // The cast assumes the current list value holds RepetitiveRegularItem elements.
        val itemsList = viewModel.repetitiveRegularItems.value as List<RepetitiveRegularItem>
        // Both !! throw if no item is selected or if the selected item has no UID.
        val selectedItemID = viewModel.selectedRegularItem.value!!.repetitiveRegularItemUID!!
        // Only the dates differ from the list entry, mapped in order. For example, three chosen
        // days give three UTC dates. The final !! throws when no entry matches the UID.
        val itemSelected = itemsList.fetchRepetitiveRegularItemSelected(selectedItemID)?.copy(
            dates = dates.map { AppUtils.toUtcDate(it) }
        )!!
        // firstSelection goes in as menu IDs and secondSelection as days to remove, each turned
        // into a list in set iteration order. The same copied item also goes to the handler, with
        // type 3.
        viewModel.saveRepetitiveRegularItem(
            item = itemSelected,
            menuIDList = firstSelection.toList(),
            daysToRemoveList = secondSelection.toList(),
            handler = MultiActionHandler(
                navigator = navigator,
                callback = callback,
                item = itemSelected,
                type = 3
            )
        )
    }
}
