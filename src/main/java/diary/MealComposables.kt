/*
 * Draws one diary meal as a card: the meal type's name as a title, then each food's name on its
 * own line. MealCard hands its composer, the changed flags, a fixed key, branch 9 and the user,
 * record and meal to restartComposeLambda, which runs the card block; record and user are passed
 * along but not drawn.
 */
package diary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import androidx.compose.material3.Card
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The diary's meal card in the compiled form app.ui.compose2.ComposeLambda (branch 9) restarts it by. */
object MealComposables {
    /** The meal's type over its foods, one a line. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MealCard(record: DailyRecord, user: User, meal: Meal, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1232146185, changed, 9, user, record, meal) {
            // Full width with 8 dp outside the card; the column inside adds 12 dp more.
            Card(Modifier.fillMaxWidth().padding(8.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(meal.mealTypeModel.name, style = MaterialTheme.typography.titleMedium)
                    // Only foods are listed: recipes, quick items and planner foods are left out,
                    // unlike SheetFragment's day view.
                    meal.foods.forEach { Text(it.name) }
                }
            }
        }
}
