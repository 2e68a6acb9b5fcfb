package preferences

import android.content.Context

/** Something with a [context], from which the app's preferences are read (MealPlanBuilderActionLambda). */
interface PreferencesOwner {
    val context: Context
}
