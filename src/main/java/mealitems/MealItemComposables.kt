package mealitems

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeSwitchLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import mealactions.MealItemListener

/** The meal item card in the compiled form its restart block (ComposeSwitchLambda) calls it by. */
object MealItemComposables {
    /**
     * The item's row for the params' user ([highlighted] drops its divider); a tap tells [listener].
     * Nothing is drawn until the user is loaded.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MealItemCard(
        mealItem: MealItem, context: Context, listener: MealItemListener, params: ComposeParams,
        highlighted: Boolean, enabled: Boolean, composer: Composer, changed: Int,
    ) = runRestartable(
        composer, -1962452815, changed,
        ComposeSwitchLambda(mealItem, context, listener, params, highlighted, enabled, changed),
    ) {
        val user = params.menuSharedViewModel?.userLiveData?.observeAsState()?.value
        if (user != null) {
            app.calendar.week.MealItemCard(mealItem, user, highlighted) {
                if (enabled) listener.onMealItemClicked(mealItem)
            }
        }
    }
}
