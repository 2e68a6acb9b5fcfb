package app.export

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

/**
 * The calories screen's export of the days from [startDate] to [endDate] (the states hold Dates):
 * the plan's PDF export (PlannerViewModel.exportPlanPdf, its answer in exportPdfResponse) while
 * [loading] shows; [label] is the screen's label state, which the export leaves as it is.
 */
class ExportDayAction(
    private val context: Context,
    private val params: ComposeParams,
    @Suppress("unused") private val label: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val startDate: MutableState<Any?>,
    private val endDate: MutableState<Any?>,
) {
    suspend fun execute() {
        val planViewModel = params.planViewModel ?: return
        val user = params.menuSharedViewModel?.userLiveData?.value as? User
        loading.value = true
        try {
            planViewModel.exportPlanPdf(user, startDate.value as Date, endDate.value as Date, context.getString(2132019882), context)
        } finally {
            loading.value = false
        }
    }
}
