/*
 * Holds the arguments of one of two composable calls so they can be run later with a Composer: the
 * constructor used sets id and fills the shared fields, and invoke casts them back and calls
 * showCaloriesCard for id 0 or paywallContent for any other id.
 */
package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import app.adapter2.ComponentActions
import app.paywall.paywallContent

class ComposeCallLambda : Function2<Composer, Int, Unit> {
    /**
     * 0 means the calories card and 1 the paywall; invoke treats every nonzero id as the paywall.
     */
    val id: Int
    /**
     * first, second and third are stored untyped, so each cast in invoke must match what the
     * matching constructor put there.
     */
    val first: Any?
    val second: Any?
    val intValue: Int
    val floatValue: Float
    val third: Any?

    // The change flags passed here are not used; the calories card recomposes with fixed flags.
    constructor(
        dailyRecord: DailyRecord?,
        user: User?,
        intValue: Int,
        floatValue: Float,
        composeParams: ComposeParams,
        changed: Int,
    ) {
        id = 0
        first = dailyRecord
        second = user
        this.intValue = intValue
        this.floatValue = floatValue
        third = composeParams
    }

    constructor(
        uiState: PaywallUIState?,
        actions: ComponentActions,
        floatValue: Float,
        modifier: Modifier?,
        changed: Int,
    ) {
        id = 1
        first = uiState
        second = actions
        this.floatValue = floatValue
        third = modifier
        // The paywall keeps its change flags here; invoke sets bit 0 on them before passing them
        // on.
        intValue = changed
    }

    override fun invoke(composer: Composer, value: Int) {
        when (id) {
            0 -> showCaloriesCard(
                (first as DailyRecord?),
                second as User?,
                intValue,
                floatValue,
                third as ComposeParams, composer,
                updateChangedFlags(32841)
            )
            else -> paywallContent(
                (first as PaywallUIState?),
                second as ComponentActions,
                floatValue,
                third as Modifier?, composer,
                updateChangedFlags(intValue or 1)
            )
        }
    }
}
