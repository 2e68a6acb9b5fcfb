/*
 * Renders one page whose meaning depends on index, so the same untyped constructor slots hold
 * different types per mode. With index 0, flagState is an integer page selector: 0 shows the
 * meal-sharing list, any other value shows the share page, whose back action resets the selector
 * to 0. With any other index, the page is a progress category item picked from items by intValue.
 * Each slot is cast at use, so a caller must pass the types expected for its index; a wrong type
 * throws ClassCastException during composition.
 */
package app.calendar.week

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.chat.ui.progressListItem
import app.dialog.ShareAsTemplateViewModel
import app.lazylist.LazyListMeasureStateHorizontal
import app.planner2.PlanViewModel
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.share.ShareScreenModel
import app.sync.DraletoAnalyticManager
import app.ui.compose.ComposeCallback
import app.utils.ComposeUtils
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import kotlin.jvm.internal.Ref

internal class ProgressPageContent(
    private val items:Any?,
    private val widgets:Any?,
    private val colorScheme:Any?,
    private val viewModel:Any?,
    private val activity:Any?,
    private val premiumState:Any?,
    private val flagState: MutableState<*>,
    private val index:Int
) {
    @Composable
     fun invoke(scope: Any?, intValue: Int){
        when(this.index){
           0->{
                // In this mode flagState must be a MutableIntState; k is both read here and handed
                // to ComposeCallback, so writes from that callback switch which branch renders
                // next.
                val k = flagState as MutableIntState
                if (intValue == 0) {
                    ComposeUtils.ShareMealsContent(
                        viewModel = items as PlanViewModel,
                        shareAsTemplateViewModel = widgets as ShareAsTemplateViewModel,
                        analytics = colorScheme as DraletoAnalyticManager?,
                        onCallback = ComposeCallback(
                            homeViewModel = premiumState as Ref.ObjectRef<HomeViewModel?>,
                            shareAsTemplateViewModel = widgets as ShareAsTemplateViewModel,
                            pageIndex = k,
                        )
                    )
                } else {
                    // remember keeps one lambda instance across recompositions; calling it sets
                    // the selector back to 0, which brings the ShareMealsContent branch back.
                    val onBack = remember { { k.intValue = 0 } }
                    SharePageContent(
                        widgets as ShareAsTemplateViewModel,
                        viewModel as ShareScreenModel,
                        activity as androidx.fragment.app.Fragment,
                        colorScheme as DraletoAnalyticManager?,
                        onBack
                    )
                }

            }
            else ->{
                 // intValue doubles as the page index and the position in items, so it must be
                 // within items' bounds or get throws IndexOutOfBoundsException.
                 progressListItem(
                    activity = activity as androidx.compose.ui.hapticfeedback.HapticFeedback,
                    isUserPremium = (premiumState as State<ProgressTrackerExtraUiState?>?)?.value?.isUserPremium == true,
                    pagerScope = scope as LazyItemScope,
                    category = (items as List<*>).get(intValue) as ProgressTrackerWidgetByCategory,
                    pageIndex = intValue,
                    shouldShowNewLabel = flagState.value as Boolean,
                    viewModel = viewModel as ProgressTrackerViewModel,
                    horizontalState = colorScheme as LazyListMeasureStateHorizontal,
                    categories = widgets as List<ProgressTrackerWidgetByCategory>
                )
           }
        }

    }

}
