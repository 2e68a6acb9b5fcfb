package app.sync

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** The food's number of servings as its texts show it ("1.5"), for events (DraletoItemMapper 4). */
internal val Food.selectedNumberOfServingString: String
    get() = MealItem.formatServings(selectedNumberOfServing)

/** The food's amount for events, without the grams (DraletoItemMapper 0-arg form). */
internal fun Food.foodToLog(): String = foodToLog(false)

/** The recipe's amount for events ("2 servings"), as a food's. */
internal fun Recipe.recipeToLog(): String = foodToLog(false)

/** ContentDrawScope.drawContent under the minifier's name (DraletoItemMapper's draw mode). */
internal fun ContentDrawScope.b() = drawContent()
