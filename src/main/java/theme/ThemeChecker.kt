package theme

import android.content.Context

/** Something with a [context] whose configuration tells whether night mode is on (MealPlanBuilderActionLambda). */
interface ThemeChecker {
    val context: Context
}
