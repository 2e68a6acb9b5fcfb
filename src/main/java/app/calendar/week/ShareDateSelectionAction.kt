/*
 * Shares the current template onto the user's selected days. Each selected date is cut to its
 * start of day and checked against the view model's existing dates. Any overlap opens a
 * confirmation dialog whose proceed action hands all the days to shareTemplateItemsToDates. With
 * no overlap, an analytics event is logged and the days are submitted at once in insert-only mode.
 * The template list is read from dailyTemplateState once per call, before any dialog opens.
 */
package app.calendar.week

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import app.dailyrecord.template.SaveMode
import app.dialog.ShareAsTemplateViewModel
import app.sync.DraletoEventLogger as AnalyticsLogger
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Runs as a no-argument action. The dates ref is read on each call, so it uses whatever list is
 * selected at that moment.
 */
internal class ShareDateSelectionAction(
    private val context: Context,
    private val fragmentActivity: FragmentActivity,
    private val selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    private val viewModel: ShareAsTemplateViewModel,
    private val callbacks: AnalyticsLogger,
    private val dailyTemplateState: MutableState<SnapshotStateList<*>?>
) : Function0<Unit> {
    override operator fun invoke() {
        // Cutting to start of day lets a pick at any hour match an existing day. Duplicates stay:
        // two picks on one day give two equal keys.
        val monthKeys = selectedDates.element.map { AppUtils.startOfDay(it) }
        val dailyTemplate = dailyTemplateState.value
        // Fechas seleccionadas que ya figuran en la lista del view model.
        val blockedDates = monthKeys.intersect(viewModel.existingDates.value ?: emptyList())
        // A null existing-dates value counts as no overlap, so the direct path below is taken.
        if (!blockedDates.isEmpty()) {
            // Hay coincidencias: se pide confirmación con un diálogo.
            val title = context.getString(R.string.sharing)
            // The four callbacks are passed by position. The first does nothing, the second logs
            // CANCEL, the third shares to every selected day including the overlapping ones, and
            // the fourth logs OVR.
            val dialogModel = AlertDialogObject(
                title,
                "",
                -1, context.getString(R.string.sharing_invalid_ranges),
                "",
                context.getString(R.string.view_Cancelar),
                context.getString(R.string.proceed_anyway),
                {},
                {
                    callbacks.logChooseRangeDialogChoose(
                        CANCEL
                    )
                },
                { ->
                    shareTemplateItemsToDates(
                        monthKeys,
                        viewModel,
                        dailyTemplate,
                        callbacks
                    )
                },
                {
                    callbacks.logChooseRangeDialogChoose(OVR)
                },
                false,
                false,
                true
            )
            ViewUtils.newInstance(fragmentActivity, dialogModel, false, 6)
        } else {
            val templateType = viewModel.template.getValue() as DailyrecordTemplate?
            if ((templateType?.variant) == "day") {
                // The count is of distinct days, so picks at 9:00 and 18:00 on the same day count
                // as 1.
                callbacks.logDayTemplateShare(
                    null,
                    monthKeys.distinct().size,
                    false
                )
            } else {
                callbacks.logTemplateShare(
                    null,
                    monthKeys.distinct().size,
                    false
                )
            }
            val normalizedMonthKeys = monthKeys.map { AppUtils.startOfDay(it) }
            // Insert-only fits this branch, which runs only when no selected day matches an
            // existing one.
            val mode = SaveMode.INSERT_ONLY
            // Sin coincidencias: inserta directamente.
            val recipeTemplate = viewModel.template.getValue() as DailyrecordTemplate?
            if ((recipeTemplate?.variant) == "day") viewModel.submitRecipeEntry(
                normalizedMonthKeys,
                dailyTemplate,
                mode
            )
            else viewModel.submitJournalEntry(normalizedMonthKeys, dailyTemplate, mode)
        }
    }
}
