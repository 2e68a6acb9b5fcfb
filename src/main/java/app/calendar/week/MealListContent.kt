/*
 * Builds the contents of a LazyColumn: a plan header, a daily summary, then rows for each meal
 * sorted by PageTransformer(1), and finally a footer spacer sized from footerHeight. Because it
 * implements Function1<LazyListScope, Unit>, it can be passed directly as a lazy list's content
 * lambda.
 */
package app.calendar.week

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dispatch2.DailyRecordList
import app.itemkeys.IndexedKeyLambdas as CallbackFunction
import app.meal.actions.DailySummaryItem
import app.draleto.callbacks.SwitchLambda
import app.share.ShareHeader
import app.ui.compose.FooterSpacer
import app.ui.compose2.ScreenContentLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate

class MealListContent(
    private val dailyRecordState: MutableState<DailyrecordTemplate?>,
    private val itemSpacing: Float,
    private val userState: MutableState<User?>,
    private val header: ShareHeader?,
    private val lazyListState: LazyListState,
    private val composeParams: ComposeParams,
    private val itemOffset: Int,
    private val initialItems: DailyRecordList,
    private val footerHeight: MutableIntState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { MealPlanHelper(dailyRecordState, itemSpacing, userState, header).invoke() }
        lazyColumn.item { DailySummaryItem(dailyRecordState, userState, 1).invoke() }
        // When the record, its progress or its meal list is null, no meal rows are added, but the
        // header, summary and footer still are.
        dailyRecordState.value?.dailyrecord?.mealProgress?.meals?.let { meals ->
            meals.sortedWith(PageTransformer(1)).forEach { meal ->
                val mealItems = meal.mealItems
                // The per-meal header item is added only when the variant is exactly "day".
                if (dailyRecordState.value?.variant == "day") { lazyColumn.item { ScreenContentLambda(userState, meal, 5).invoke() } }

                // One lazy item is added per meal item. Keys come from CallbackFunction and
                // content types from MealItemContentType, and each row's index is passed to
                // MealItemRenderer.
                lazyColumn.items(mealItems.size, CallbackFunction(SwitchLambda(27), mealItems, 6), MealItemContentType(mealItems, 0),
                    itemContent = { index -> MealItemRenderer(mealItems, mealItems, lazyListState, composeParams, meal, itemOffset, initialItems).invoke(index) })
                lazyColumn.item { ScreenContentLambda(composeParams, meal, 6).invoke() }
            }
        }
        lazyColumn.item { FooterSpacer(footerHeight, 6).invoke() }
    }
}
