/*
 * Packs the arguments for one of five composables into a single Function2<Composer, Int, Unit> and
 * calls the chosen one when it is invoked with a Composer. Each constructor stores its values in
 * four shared untyped fields and fixes kind. invoke then switches on kind and casts the fields
 * back to the types that composable expects, so a field's meaning and valid cast depend on which
 * constructor set it.
 */
package app.calendar.week

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.paywall2.PaywallViewModel
import app.ui.helpers2.SubscriptionContainer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetTitleRow

// kind selects which composable is invoked with the captured values
class ComposeContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Fixed at construction. The typed constructors set 1, 2 or 3, while 0 and any other value can
     * only come from the general constructor.
     */
    val kind: Int
    val size: Float
    val paramsOrUser: Any?
    val modifierOrDay: Any?
    val callback: Any?

    constructor(size: Float, paramsOrUser: ComposeParams?, modifierOrDay: Modifier?, callback: ProgressActions?, flags: Int) {
        // This constructor sets kind 2, so its values reach PlanOptionRow rather than
        // showStreakView, although both branches read the fields the same way.
        this.kind = 2
        this.size = size
        this.paramsOrUser = paramsOrUser
        this.modifierOrDay = modifierOrDay
        this.callback = callback
    }

    constructor(modifierOrDay: DailyrecordTemplate?, size: Float, paramsOrUser: User?, callback: Function0<Unit>?, flags: Int) {
        this.kind = 1
        this.modifierOrDay = modifierOrDay
        this.size = size
        this.paramsOrUser = paramsOrUser
        this.callback = callback
    }

    constructor(modifierOrDay: h1.o_2?, paramsOrUser: Int?, callback: Int?, size: Float, flags: Int) {
        this.kind = 3
        this.modifierOrDay = modifierOrDay
        this.paramsOrUser = paramsOrUser
        this.callback = callback
        this.size = size
    }

    /**
     * This is the only way to reach kind 0 (showStreakView) or the fallback branch. The caller
     * must pass values whose runtime types match the casts of that branch.
     */
    constructor(modifierOrDay: Any?, paramsOrUser: Any?, size: Float, callback: Function<*>?, flags: Int, kind: Int) {
        this.kind = kind
        this.modifierOrDay = modifierOrDay
        this.paramsOrUser = paramsOrUser
        this.size = size
        this.callback = callback
    }

    /**
     * The changed argument is not read. Each branch passes its own fixed value through T0.t_2.K
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                val updateChangedFlags = T0.t_2.K(65)
                // paramsOrUser and modifierOrDay are cast to non-null types, so a null in either
                // fails the cast before the composable runs.
                showStreakView(
                    this.size,
                    updateChangedFlags,
                    this.callback as ProgressActions?,
                    composer,
                    this.paramsOrUser as ComposeParams,
                    this.modifierOrDay as Modifier
                )
            }
            1 -> {
                val updateChangedFlags2 = T0.t_2.K(521)
                // This branch needs a non-null callback, because the cast to Function0<Unit> fails
                // on null, while the day and the user may be null.
                showDailyRecordDialog(
                    this.modifierOrDay as DailyrecordTemplate?,
                    this.size,
                    this.paramsOrUser as User?,
                    this.callback as Function0<Unit>,
                    composer,
                    updateChangedFlags2
                )
            }
            2 -> {
                val updateChangedFlags3 = T0.t_2.K(65)
                PlanOptionRow(
                    this.size,
                    updateChangedFlags3,
                    this.callback as ProgressActions?,
                    composer,
                    this.paramsOrUser as ComposeParams,
                    this.modifierOrDay as Modifier
                )
            }
            3 -> {
                val updateChangedFlags4 = T0.t_2.K(3073)
                WidgetTitleRow(
                    this.modifierOrDay as h1.o_2?,
                    this.paramsOrUser as Int?,
                    this.callback as Int?,
                    this.size,
                    composer,
                    updateChangedFlags4
                )
            }
            else -> {
                // Taken for every kind other than 0 to 3. For example, kind 4 from the general
                // constructor treats modifierOrDay as a Fragment and paramsOrUser as a
                // PaywallViewModel.
                val updateChangedFlags5 = T0.t_2.K(73)
                SubscriptionContainer(
                    this.modifierOrDay as androidx.fragment.app.Fragment?,
                    this.paramsOrUser as PaywallViewModel?,
                    this.size,
                    this.callback as Function0<Unit>?,
                    composer,
                    updateChangedFlags5
                )
            }
        }
    }
}
