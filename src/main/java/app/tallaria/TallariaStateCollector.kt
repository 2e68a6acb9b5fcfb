/*
 * Reacts to each value emitted by the Tallaria flows that the observe functions collect, with kind
 * choosing the reaction. Kind 0 saves food logs and clears the plan flow. Kind 1 applies meal logs
 * to the daily record and clears its flow. Any other kind shows the log-running error dialog and
 * resets its flag.
 */
package app.tallaria

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Un [FlowCollector] que decide por [kind] qué lógica ejecutar al recolectar un valor.
 *  - 0 : plan
 *  - 1 : daily record
 *  - 2 : diálogos
 */
internal class TallariaStateCollector(
    private val sheet: TallariaLogItemsBottomSheet,
    private val kind:  Int
) : FlowCollector<Any?> {   // el valor se castea según el modo

    /**
     * Each branch casts value to Boolean. A value of any other type throws ClassCastException, and
     * in the dialog branch a null throws as well.
     */
    override suspend fun emit(value: Any?) {
        when(kind) {

            // ───────── 1) PLAN ──────────
            0 -> {
                (value as Boolean?)?.let { sheet.saveFoodLogs(false) }
                // This reset also runs when value is null. A true or false value triggers one
                // save, and then the flow is set back to null.
                sheet.mPlanViewmodel.planStateFlow.value = null
            }

            // ───────── 2) DAILY RECORD ──────────
            1 -> {
                (value as Boolean?)?.let {
                    // Logs are applied only when not adding to a recipe, not in voice mode and
                    // only if a daily record is loaded. The flow is cleared for any non-null
                    // value, whether or not logs were applied.
                    if (!sheet.isAddToRecipe && !sheet.isVoiceMode &&
                        sheet.tallariaLogViewModel.dailyRecord != null) {
                        TallariaLogItemsBottomSheet.applyLogsToDailyRecord(
                            sheet.mealLogs,
                            sheet.tallariaLogViewModel.dailyRecord!!
                        )
                    }
                    sheet.tallariaLogViewModel.stateFlowD.value = null
                }
            }

            // ───────── 3) OBSERVE DIALOG ──────────
            else -> {
                // False does nothing. True turns the toggle off, shows the log-running error with
                // a go-back button, and writes false back so that a later true counts as a new
                // value.
                val tallariaResponse = value as Boolean
                if (tallariaResponse) {
                    sheet.tallariaLogViewModel.postToggle(false)
                    ViewUtils.showDialog(
                        fragment = sheet,
                        dialog = AlertDialogObject(
                            sheet.getString(R.string.tallaria_error_log_running),
                            sheet.getString(R.string.tallaria_error_log_running_desc),
                            -1,
                            positiveButtonText = sheet.getString(R.string.go_back),
                            null, null, null, null, null, null, null,
                            true
                        )
                    )
                    sheet.tallariaLogViewModel.stateFlowH.value = false
                }
            }
        }
    }
}
