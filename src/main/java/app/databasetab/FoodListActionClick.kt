package app.databasetab

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.analytics.AppEventLogger
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel

/**
 * The tap on the food list's "listed subfoods" button, built by FoodListContentLambda with all it holds:
 * it logs the tap and, unless a page is still loading, runs the list's search for [text] again on the
 * database view model. The other values are kept as the lambda hands them on.
 */
@Suppress("unused")
internal class FoodListActionClick(
    private val viewModel: HomeViewModel?,
    private val isLoadingMore: State<Boolean>,
    private val loadMoreError: State<Boolean>,
    private val hasMorePages: State<Boolean>,
    private val isLoadMoreDismiss: State<Boolean>,
    private val endOfList: State<Boolean>,
    private val miPlan: State<Boolean>,
    private val onSaveQuantity: State<Boolean>,
    private val onNavigateBack: State<Boolean>,
    private val items: SnapshotStateList<*>,
    private val secondaryItems: SnapshotStateList<*>,
    private val tertiaryItems: SnapshotStateList<*>,
    private val extraItems: SnapshotStateList<*>,
    private val dao: PlannerViewModel,
    private val text: String,
    private val logger: AppEventLogger,
    private val planCalendar: PlanCalendarViewModel,
    private val databaseViewModel: DatabaseViewModel,
    private val menuInvoker: MealOptionsMenuInvoker,
    private val plan: Boolean,
) : () -> Unit {
    override fun invoke() {
        logger.logEvent(databaseViewModel.analyticsTracker, "listedSubfoods")
        if (!isLoadingMore.value) databaseViewModel.setSearchQuery(text)
    }
}
