/*
 * Draws a padded action button between fixed spacers of 61 dp above and 30 dp below. The button's
 * shown flag comes from several loading and list-state values, and its label includes the number
 * of items. Its click handler, FoodListActionClick, is built from every constructor value passed
 * on unchanged, so this class only holds state and forwards it.
 */
package app.databasetab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.analytics.AppEventLogger
import app.database.DatabaseViewModel
import app.feature.common.AlphaModifiers
import app.pushnotification.sheet.HomeViewModel
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R

internal class FoodListContentLambda(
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
    private val showAiCelebration: AppEventLogger,
    private val onDismissLoadMoreError: PlanCalendarViewModel,
    private val loadMore: DatabaseViewModel,
    private val authVM: MealOptionsMenuInvoker,
    private val plan: Boolean,
) {
    @Composable
    operator fun invoke(
        p1: Any?,
    ) {
        Spacer(modifier = Modifier.height(61.dp))
        // Any of the first four flags being true gives true on its own. endOfList counts only
        // outside a plan: endOfList true with miPlan false gives true, but endOfList true with
        // miPlan true and the rest false gives false. Reading .value here makes the flag recompute
        // when any of these states changes.
        val msgShown = isLoadingMore.value || loadMoreError.value || hasMorePages.value || isLoadMoreDismiss.value || (endOfList.value && !miPlan.value)
        AlphaModifiers.ActionButton(
            Modifier.padding(horizontal = 21.dp),
            msgShown,
            stringResource(R.string.listed_subfoods_message, items.size.toString()),
            FontFamily(Font(2131296287)),
            onClick =
                FoodListActionClick(
                    viewModel,
                    isLoadingMore,
                    loadMoreError,
                    hasMorePages,
                    isLoadMoreDismiss,
                    endOfList,
                    miPlan,
                    onSaveQuantity,
                    onNavigateBack,
                    items,
                    secondaryItems,
                    tertiaryItems,
                    extraItems,
                    dao,
                    text,
                    showAiCelebration,
                    onDismissLoadMoreError,
                    loadMore,
                    authVM,
                    plan,
                ),
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}
