package app.share

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.calendar.week.ShareScreenContent
import app.compose.compiled.runComposable
import app.database.DatabaseViewModel
import app.dialog.SecondaryBottomSheetFragment
import app.dialog.ShareAsTemplateViewModel
import app.planner2.PlanViewModel
import app.sync.DraletoEventLogger
import app.util.dates.AppUtils
import java.util.Date
import kotlin.jvm.internal.Ref

/** The select-days sheet's content in the compiled form ComposeContentLambda2 (kind 9) calls it in. */
object ShareTemplateComposables {

    /**
     * The days of the open template's sheet ([ShareScreenContent], the sheet [actionListener]): the
     * next two weeks to pick from and the share button, which adds the template's meals to the
     * picked days. [planViewModel] and [databaseViewmodel] are kept as the caller passes them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlanScreen(
        planViewModel: PlanViewModel,
        shareAsTemplateViewmodel: ShareAsTemplateViewModel,
        databaseViewmodel: DatabaseViewModel,
        actionListener: SecondaryBottomSheetFragment,
        draletoAnalyticsManager: DraletoEventLogger?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        val selectedDates = remember { Ref.ObjectRef<SnapshotStateList<Date>>().apply { element = mutableStateListOf() } }
        val days = remember { List(14) { AppUtils.startOfDay(AppUtils.addDays(it, Date())) } }
        ConstraintLayout(Modifier.fillMaxSize()) {
            ShareScreenContent(
                this, { actionListener.dismiss() }, colorResource(2131101578), selectedDates, actionListener.mMenuSharedViewModels,
                actionListener.requireActivity(), shareAsTemplateViewmodel, rememberLazyListState(), days, remember { mutableStateOf(true) },
                remember { mutableStateOf(false) }, remember { mutableStateOf(null) }, remember { mutableStateOf(null) },
                remember { mutableStateOf(null) }, remember { mutableStateOf(null) }, rememberCoroutineScope(), remember { mutableStateOf(null) },
                remember { mutableStateOf(0) }, remember { mutableStateOf(null) }, LocalContext.current, draletoAnalyticsManager!!,
                remember { mutableStateOf(null) },
            )
        }
    }
}
