package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet

/** 1) Observar planStateFlow y, si no es nulo, guardar los logs del plan. */
internal suspend fun observePlan(sheet: TallariaLogItemsBottomSheet) {
    // Suspends for as long as the flow is collected; launch it in its own coroutine.
    sheet.mPlanViewmodel.planStateFlow.collect(
        TallariaStateCollector(sheet, kind = 0)
    )
}
