/*
 * Holds the five arguments for a day calorie badge and, when invoked in composition, passes them
 * in constructor order to DayCaloriesBadge; the changed argument is accepted but not stored.
 */
package app.animation3

import androidx.compose.runtime.Composable

internal class ModifierContentLambda {
    @Composable
    operator fun invoke() {
        DayCaloriesBadge(
            this.params,
            this.isDiet,
            this.kcal,
            this.modifier,
            this.gray
        )
    }

    private val params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

    private val isDiet: Boolean

    private val kcal: Double

    private val modifier: androidx.compose.ui.Modifier

    private val gray: Boolean

    /**
     * Fields are set once here and never reassigned, so every invocation redraws the badge with
     * the same values.
     */
    constructor(
        params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams,
        isDiet: Boolean,
        kcal: Double,
        modifier: androidx.compose.ui.Modifier,
        gray: Boolean,
        changed: Int
    ) : super() {
        this.params = params
        this.isDiet = isDiet
        this.kcal = kcal
        this.modifier = modifier
        this.gray = gray
    }
}
