package app.tallaria

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import kotlinx.coroutines.flow.FlowCollector
import utils.toastModern
import utils.setLoading

/**
 * Collects the text-to-food sheet's search answer (stateFlowE): an answer ends the sheet's loading,
 * an error answer is shown as a toast, and the answer is cleared once handled.
 */
internal class TallariaSheetCollector(
    private val sheet: TallariaLogItemsBottomSheet
) : FlowCollector<Response<TallariaResponse>?> {
    override suspend fun emit(value: Response<TallariaResponse>?) {
        value ?: return
        sheet.setLoading(false)
        if (value is Response.Error) {
            sheet.toastModern(sheet.getString(R.string.error_generic))
        }
        sheet.tallariaLogViewModel.stateFlowE.value = null
    }
}
