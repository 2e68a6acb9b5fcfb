package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runRestartable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import mealselection.MealSelectionListener
import priveria.coroutines.PriveRiaViewModel

/**
 * Runs [content] in a restart group [key] of [composer] whose restart block is ComposeLambda's branch
 * [mask] over [a], [b] and [c] (its prop0, prop1, prop2): the compiled form of the composables that
 * ComposeLambda restarts.
 */
@Suppress("UNCHECKED_CAST")
fun restartComposeLambda(
    composer: Composer, key: Int, changed: Int, mask: Int, a: Any?, b: Any?, c: Any?, content: @Composable () -> Unit,
) = runRestartable(composer, key, changed, ComposeLambda(0, mask, a, b, c) as (Composer, Int) -> Unit, content)

/** What the settings content's rows report (ComposeLambda branch 13): the tapped setting's title. */
interface SettingsActions {
    fun onSettingClick(setting: String)
}

/** What the meal plan section's button reports (ComposeLambda branch 17). */
interface MealPlanActions {
    fun onOpenMealPlan()
}

/** The profile screen in the compiled form ComposeLambda branch 2 restarts it by. */
object ProfileScreen {
    /** The screen's user section: the user's name and e-mail. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(params: ComposeParams, user: User, priveRiaViewModel: PriveRiaViewModel, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1318027410, changed, 2, user, priveRiaViewModel, params) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(user.name)
                Text(user.email)
            }
        }
}

/** The meal and hour choosers in the compiled form ComposeLambda branches 4 and 5 restart them by. */
object MealSelection {
    /** The chosen meals, one a line; a tap on one hands it to [listener]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SelectedMeals(params: ComposeParams, meals: List<*>, listener: MealSelectionListener, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -702955843, changed, 4, params, meals, listener) {
            Column(Modifier.fillMaxWidth()) {
                meals.forEach { Text(it.toString(), Modifier.fillMaxWidth().clickable { listener.onMealSelected(it) }.padding(12.dp)) }
            }
        }

    /** The hours to choose from in a row; a tap on one hands it to [listener]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun HourPicker(params: ComposeParams, hours: ArrayList<*>, listener: MealSelectionListener, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1851393627, changed, 5, params, hours, listener) {
            Row(Modifier.fillMaxWidth()) {
                hours.forEach { Text(it.toString(), Modifier.clickable { listener.onHourSelected(it) }.padding(12.dp)) }
            }
        }
}
