/*
 * Packs the arguments of one of several composable calls into a single Function2<Composer, Int,
 * Unit>, so that the call can be replayed later with a new Composer. Each constructor stores its
 * arguments in the same seven shared fields. Each constructor also fixes kind, except the last
 * one, which takes kind from the caller. invoke branches on kind, casts the fields back to the
 * types the chosen target expects, and forwards them with the composer and the stored changedFlags
 * with bit 0 set. What a field means therefore depends on kind, so a constructor and its branch in
 * invoke must be changed together.
 */
package app.actions2

import app.chart.ChartEntry
import app.progress.ProgressTrackerViewModel
import app.progress.compose.PhotoCompareComposables
import app.progress.compose.ProgressComposables
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.SyncToggleAction
import composable.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import androidx.compose.foundation.layout.PaddingValues as State
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier
import java.io.Serializable
import app.ui.compose.BoxRenderer
import specs.Spec
import color.ColorOverride
import item.Item2
import resources.StringResources

/**
 * Restart lambda shared by several composables: [kind] selects which composable is
 * invoked again with the captured arguments and the updated changed flags.
 */
class ClearMealSuspend : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have their own case, and any other value
     * runs the StringResources.render call at the end of invoke.
     */
    val kind: Int
    /**
     * Like the other Any? fields, this holds whatever the chosen constructor passed in this
     * position. invoke casts it back, so a value of the wrong type fails with ClassCastException
     * only when the lambda runs, not when it is built.
     */
    val receiver: Any?
    val callback: Any?
    val data: Any?
    val flag: Boolean
    /**
     * The same slot carries unrelated types depending on kind: a String for kind 6, a MutableState
     * for kind 4 and a ContinuationState for kind 0.
     */
    val extra: Any?
    val handler: Any?
    val changedFlags: Int

    /**
     * Builds kind 4, which is replayed through BoxRenderer.render. The parameters are in the order
     * that call takes them, so data holds the CoroutineScope and handler holds the content lambda.
     */
    constructor(
        receiver: Node,
        callback: Slots,
        data: CoroutineScope,
        flag: Boolean,
        extra: MutableState<*>,
        handler: ComposableLambda,
        changedFlags: Int
    ) {
        this.kind = 4
        this.receiver = receiver
        this.callback = callback
        this.data = data
        this.flag = flag
        this.extra = extra
        this.handler = handler
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 3 for ColumnRenderer.render. Here data holds a Modifier rather than a scope, and
     * both handler and extra hold composable lambdas, which are passed handler first, then extra.
     */
    constructor(
        receiver: Node,
        handler: ComposableLambda,
        callback: Slots,
        data: Modifier,
        flag: Boolean,
        extra: ComposableLambda,
        changedFlags: Int
    ) {
        this.kind = 3
        this.receiver = receiver
        this.handler = handler
        this.callback = callback
        this.data = data
        this.flag = flag
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 1 for MenuItemCards.MenuItemCard. State is the import alias of PaddingValues, so
     * extra holds padding values, not a Compose state object.
     */
    constructor(
        handler: ComposableLambda,
        callback: () -> Unit,
        receiver: Modifier,
        flag: Boolean,
        data: ToggleColors,
        extra: State,
        changedFlags: Int
    ) {
        this.kind = 1
        this.handler = handler
        this.callback = callback
        this.receiver = receiver
        this.flag = flag
        this.data = data
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 2 for ImageRenderer.render. Modifier2 is only an import alias of Modifier, so
     * any Modifier is accepted.
     */
    constructor(
        receiver: Modifier2,
        callback: Params,
        flag: Boolean,
        data: Spec,
        handler: ComposableLambda,
        extra: ComposableLambda,
        changedFlags: Int
    ) {
        this.kind = 2
        this.receiver = receiver
        this.callback = callback
        this.flag = flag
        this.data = data
        this.handler = handler
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 0, which is replayed through HorizontalDivider.render with the same argument
     * order as this constructor.
     */
    constructor(
        receiver: Modifier2,
        callback: () -> Unit,
        flag: Boolean,
        data: ColorOverride,
        extra: ContinuationState,
        handler: ComposableLambda,
        changedFlags: Int
    ) {
        this.kind = 0
        this.receiver = receiver
        this.callback = callback
        this.flag = flag
        this.data = data
        this.extra = extra
        this.handler = handler
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 6 for PhotoCompareComposables.PhotoSizeContainer. Here handler is a plain (Any?)
     * -> Unit callback, not a composable lambda.
     */
    constructor(
        receiver: Modifier2,
        data: Item2,
        extra: String,
        flag: Boolean,
        handler: (Any?) -> Unit,
        callback: () -> Unit,
        changedFlags: Int
    ) {
        this.kind = 6
        this.receiver = receiver
        this.data = data
        this.extra = extra
        this.flag = flag
        this.handler = handler
        this.callback = callback
        this.changedFlags = changedFlags
    }

    /**
     * Generic form in which the caller picks kind. Kind 5 and every value outside 0 to 6 can only
     * come from here, because each other constructor fixes its own kind. For kind 5, data must be
     * a MetricPreferences and handler a List; for the fallback, data must be a String. Typing data
     * as Serializable checks nothing beyond that.
     */
    constructor(
        receiver: Any?,
        callback: Any?,
        data: Serializable,
        extra: Any?,
        flag: Boolean,
        handler: Any?,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.receiver = receiver
        this.callback = callback
        this.data = data
        this.extra = extra
        this.flag = flag
        this.handler = handler
        this.changedFlags = changedFlags
    }

    /**
     * Replays the stored call with the composer it receives. The flags passed on are derived only
     * from the stored changedFlags.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every listed branch returns, so control reaches the code after this when only for kinds
        // outside 0 to 6.
        when (this.kind) {
            0 -> {
                // The or 1 forces bit 0 on before the flags go to ComposeUtils.updateChangedFlags:
                // 6 becomes 7, and 7 stays 7. Each branch below does the same.
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                HorizontalDivider.render(
                    receiver as Modifier2,
                    callback as () -> Unit,
                    flag,
                    data as ColorOverride,
                    extra as ContinuationState,
                    handler as ComposableLambda,
                    composer,
                    updated
                )
                return Unit
            }
            1 -> {
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                MenuItemCards.MenuItemCard(
                    handler as ComposableLambda,
                    callback as () -> Unit,
                    receiver as Modifier,
                    flag,
                    data as ToggleColors,
                    extra as State,
                    composer,
                    updated
                )
                return Unit
            }
            2 -> {
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                val extra = this.extra
                // The two composable lambdas go to ImageRenderer.render with handler before extra,
                // matching the constructor that built kind 2.
                ImageRenderer.render(
                    receiver as Modifier2,
                    callback as Params,
                    flag,
                    data as Spec,
                    handler as ComposableLambda,
                    extra as ComposableLambda,
                    composer,
                    updated
                )
                return Unit
            }
            3 -> {
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                val extra = this.extra
                ColumnRenderer.render(
                    receiver as Node,
                    handler as ComposableLambda,
                    callback as Slots,
                    data as Modifier,
                    flag,
                    extra as ComposableLambda,
                    composer,
                    updated
                )
                return Unit
            }
            4 -> {
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                // The MutableState stored in extra is passed as-is, so the replayed box reads the
                // same state object the original call used.
                BoxRenderer.render(
                    receiver as Node,
                    callback as Slots,
                    data as CoroutineScope,
                    flag,
                    extra as MutableState<*>,
                    handler as ComposableLambda,
                    composer,
                    updated
                )
                return Unit
            }
            5 -> {
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                val handler = this.handler
                // Kind 5 reads callback as the WeightImmutable, data as the MetricPreferences and
                // handler as a List. The generic constructor must therefore be given values in
                // exactly those positions.
                ProgressComposables.WeightSummaryCard(
                    receiver as Modifier2,
                    callback as WeightImmutable,
                    data as MetricPreferences,
                    extra as ZalreTecImmutable,
                    flag,
                    handler as List<*>,
                    composer,
                    updated
                )
                return Unit
            }
            6 -> {
                val handler = this.handler
                val updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
                // Arguments are passed in the same order the kind 6 constructor takes them, with
                // the changed flags last.
                PhotoCompareComposables.PhotoSizeContainer(
                    receiver as Modifier2,
                    data as Item2,
                    extra as String,
                    flag,
                    handler as (Any?) -> Unit,
                    callback as () -> Unit,
                    composer,
                    updated
                )
                return Unit
            }
        }
        // Fallback for any other kind, for example 7 or -1. The receiver must be a ChartEntry,
        // callback a ProgressTrackerExtraUiState, data a String, extra a SyncToggleAction and
        // handler a ProgressTrackerViewModel, or a cast throws.
        var updated = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
        val entry = receiver as ChartEntry
        val callback = callback as ProgressTrackerExtraUiState
        val data = data as String
        val extra = this.extra
        val flag = this.flag
        val handler = handler as ProgressTrackerViewModel
        StringResources.render(entry, callback, data, extra as SyncToggleAction, flag, handler, composer, updated)
        return Unit
    }
}
