/*
 * Handles the confirm step of sharing a plan: it logs an analytics event, then hands the ids of
 * the selected meals to onConfirm. The event name depends on whether the template's variant is
 * "day"; both events carry the same mode and premium parameters.
 */
package app.calendar.week

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.analytics.flags.UserSession
import app.common.AppUtils
import app.dialog.ShareAsTemplateViewModel
import app.sync.DraletoEventLogger as AnalyticsLogger
import kotlin.jvm.internal.Ref

// Confirma selección de items y notifica al caller
class SharePlanSubmit(
    val viewModel: ShareAsTemplateViewModel,
    val analytics: AnalyticsLogger,
    val onConfirm: (List<Int>) -> Unit,
    val selectionState: Ref.ObjectRef<List<ShareTemplateMeal>>,
    val modMealsState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val tpl = viewModel.template.value
        // A null template also falls to the else branch, so it logs sharePlanMealNext.
        if (tpl?.variant == "day") {
            val modifier = if (modMealsState.value) "modMeals" else "noAction"
            val params = Bundle()
            params.putString("mode", modifier)
            // premium is only added when UserSession.user is non-null; otherwise the bundle holds
            // just mode.
            UserSession.user?.let {
                params.putBoolean("premium", it.isPremium)
            }
            AppUtils.logEvent("====== sharePlanDayMealsNext ======== ", params, "LogEvent", this.analytics)
                .send(params, "sharePlanDayMealsNext")
        } else {
            // mode: modMeals | noAction
            val modifier = if (modMealsState.value) "modMeals" else "noAction"
            val params = Bundle()
            params.putString("mode", modifier)
            UserSession.user?.let { user ->
                params.putBoolean("premium", user.isPremium)
            }
            AppUtils.logEvent("====== sharePlanMealNext ======== ", params, "LogEvent", this.analytics)
                .send(params, "sharePlanMealNext")
        }
        // The selection is read at click time. With nothing selected, onConfirm still runs, with
        // an empty list.
        val selIds = selectionState.element.filter { it.isSelected }.map { it.id }
        this.onConfirm(selIds)
    }
}
