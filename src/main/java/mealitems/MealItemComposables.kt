package mealitems

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeSwitchLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import mealactions.MealItemListener
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.MealPlanActions
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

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

    /** The user's name over the plan summary button that opens the plan (ComposeLambda branch 17 restarts it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MealPlanSection(params: ComposeParams, user: User, actions: MealPlanActions, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1732010447, changed, 17, user, params, actions) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(user.name, style = MaterialTheme.typography.titleMedium)
                TextButton(actions::onOpenMealPlan) { Text(stringResource(R.string.plan_summary)) }
            }
        }
}
