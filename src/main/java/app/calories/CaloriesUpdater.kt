/*
 * Renders one of three composables for a calorie value, chosen by an integer kind fixed at
 * construction. The private constructor stores the last argument as an untyped callback. The
 * public constructors decide whether that callback is a String text or a (Double) -> Unit, and
 * invoke casts it back to the type its branch expects.
 */
package app.calories

import app.weight.GoalWeightCard
import app.weight.WeightCard
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import androidx.compose.runtime.Composable

class CaloriesUpdater private constructor(
    private val calories: Double,
    private val enabled: Boolean,
    private val user: User,
    private val composeParams: ComposeParams,
    private val callback: Any,
    private val kind: Int
) {

    /**
     * Keeps the caller's kind, so it must be 0 or 1; any other kind reaches the else branch and
     * casting the String to a function type throws ClassCastException.
     */
    constructor(
        calories: Double,
        enabled: Boolean,
        user: User,
        composeParams: ComposeParams,
        text: String,
        changed: Int,
        kind: Int
    ) : this(calories, enabled, user, composeParams, text, kind)

    /**
     * Always fixes kind 2, so invoke takes the else branch and the lambda is cast back to (Double)
     * -> Unit.
     */
    constructor(
        user: User,
        enabled: Boolean,
        calories: Double,
        composeParams: ComposeParams,
        onCaloriesUpdated: (Double) -> Unit,
        changed: Int
    ) : this(calories, enabled, user, composeParams, onCaloriesUpdated, 2)

    @Composable
    operator fun invoke() = when (kind) {
        0 -> GoalWeightCard(calories, enabled, user, composeParams, callback as String)
        1 -> WeightCard(calories, enabled, user, composeParams, callback as String)
        else -> CalorieDeficitSection(user, enabled, calories, composeParams, callback as (Double) -> Unit)
    }
}
