package app.calendar.week

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.dialog.ShareDialogCallback
import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.compose.compiled.runComposable
import app.compose.compiled.runEffect

// Pieces of the share-as-template screen (ShareAsTemplateScreen).

/**
 * The effect keyed on the scrolled flag: a scroll counts as the user's interaction with the template
 * (ShareAsTemplateViewModel.onUserInteraction).
 */
class ScrollEffect(
    private val composeParams: ComposeParams,
    private val scrolledState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val effect: suspend (CoroutineScope) -> Unit = {
        if (scrolledState.value == true) {
            composeParams.shareAsTemplateViewModel?.onUserInteraction()
        }
    }

    /** The effect in the compiled form LaunchedEffect runs it in: (scope, continuation). */
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, effect)
}

/**
 * The list of the share screen: the template's header card (its close control tells [callback]),
 * the day's totals, each meal's summary and items, and room for the bottom bar ([bottomBarHeight],
 * in pixels). Nothing is listed while the template or the user is not loaded.
 */
class ShareListContent(
    private val templateState: State<*>,
    private val statusBarHeight: Float,
    private val userState: State<*>,
    private val callback: ShareDialogCallback?,
    @Suppress("unused") private val listState: LazyListState,
    @Suppress("unused") private val composeParams: ComposeParams,
    @Suppress("unused") private val widthPixels: Int,
    @Suppress("unused") private val initialItems: DailyRecordList,
    private val bottomBarHeight: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val template = templateState.value as DailyrecordTemplate? ?: return
        val user = userState.value as User? ?: return
        val onDismiss: () -> Unit = { callback?.onDismiss() }
        scope.item { DailyRecordSheet(template, statusBarHeight, user, onDismiss, currentComposer, 0) }
        scope.item { DailyMacrosTotals(template, user, currentComposer, 0) }
        for (meal in template.dailyrecord.mealProgress.meals.filterIsInstance<Meal>()) {
            scope.item { MealMacrosSummary(user, meal, currentComposer, 0) }
            val items = meal.mealItems.toList()
            items.forEachIndexed { index, mealItem ->
                scope.item { MealItemRow(mealItem, user, index == items.size - 1, null, currentComposer, 0) }
            }
        }
        scope.item {
            val height = with(LocalDensity.current) { bottomBarHeight.intValue.toDp() }
            Spacer(Modifier.height(height))
        }
    }
}

/**
 * The bottom section that fades in once the header card has scrolled away: the template's compact
 * totals. The status bar height, context and callback are the screen's; the totals need none.
 */
class ShareBottomContent(
    @Suppress("unused") private val statusBarHeight: Float,
    private val templateState: State<*>,
    private val userState: State<*>,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val callback: ShareDialogCallback?,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            CompactMacrosTotals(templateState.value as DailyrecordTemplate?, userState.value as User?, currentComposer, 0)
        }
        runComposable(composer, changed and 1, content)
    }
}
