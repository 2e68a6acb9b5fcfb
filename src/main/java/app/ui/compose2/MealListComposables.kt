/*
 * Draws the meal planner screen: a titled column whose scrollable rounded card holds one
 * MealPlannerCard per meal in the plan's current daily record. Each card shows a meal name and the
 * count of distinct selected planner foods for that meal type. Both values are read from the user
 * observed on the menu view model. Tapping a card runs MealActionCallback with selector 0, which
 * navigates with that meal. The MealListComposables object wraps the composable for callers that
 * pass a Composer and changed flags.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import theme.isDarkTheme
import app.ui.components.MealPlannerCard
import androidx.compose.ui.res.stringResource as localizedStringResource
import theme.DarkColors
import theme.LightColors
import app.ui.components.cardBackground
import app.util.dates.SettingsItem
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

@Composable
fun renderMealPlanner(params: ComposeParams) {
    val context = LocalContext.current
    // Despite its name, this holds a colour palette, not a Boolean. It supplies the card
    // background below.
    val isDarkTheme = if (isDarkTheme()) DarkColors else LightColors

    val menuSharedViewModel = params.menuSharedViewModel
    // observeAsState makes this composable recompose when the user LiveData changes. Its value is
    // null while the LiveData holds none, and the !! reads below would then throw.
    val menuSettings = menuSharedViewModel!!.user.observeAsState()

    var planViewModel = params.planViewModel
    // The record is read once through .value, not observed, so a record change alone does not
    // redraw the list. A null record or mealProgress throws at the !! on the next line.
    val plan = planViewModel!!.dailyRecordLive.value
    val mealProgress = plan?.mealProgress!!
    val mealPlannerMeals = mealProgress.meals

    Column(
        modifier = Modifier.padding(
            start = 15f.dp,
            top = 0f.dp,
            end = 15f.dp
        )
    ) {
        SettingsItem(params, localizedStringResource(R.string.meal_planner))

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 0f.dp, top = 0f.dp, end = 0f.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(
                        isDarkTheme.cardBackground(),
                        RoundedCornerShape(15f.dp, 15f.dp, 15f.dp, 15f.dp)
                    )
            ) {

                // MEAL PLANNER MEALS
                val options = arrayListOf(1, 3)
                // The last meal is kept so that its card can be disabled below. An empty list
                // gives null here and draws no cards.
                val latestMeal = mealPlannerMeals.lastOrNull()

                for (meal in mealPlannerMeals) {

                    // Types 1 and 3 (in options) and type 2 get names from
                    // fetchMealNameWithSelectedLanguage with the user settings. Types 0 and 4 use
                    // fixed breakfast and dinner strings, and any other id gets an empty name.
                    val mealName = if (options.contains(meal.mealTypeModel.id)) {
                        MealType.fetchMealNameWithSelectedLanguage(
                            context,
                            menuSettings.value!!,
                            meal.mealTypeModel.id
                        )
                    } else {
                        when (meal.mealTypeModel.id) {
                            0 -> params.fragment!!.getString(R.string.breakfast)
                            2 -> MealType.fetchMealNameWithSelectedLanguage(
                                context,
                                menuSettings.value!!,
                                2
                            )

                            4 -> params.fragment!!.getString(R.string.dinner)
                            else -> ""
                        }
                    }

                    // Foods "601" and "521" are left out of the count
                    val numberOfFoods = when (meal.mealTypeModel.id) {
                        // Each meal type reads its own selected list, and distinct counts repeats
                        // once. For example, ["12","601","12","40"] gives "2". Ids outside 0 to 4
                        // get an empty subtitle.
                        0 -> menuSettings.value!!.selectedPlannerFoodsBreakfast
                            .filter { it != "601" && it != "521" }.distinct().size.toString()

                        2 -> menuSettings.value!!.selectedPlannerFoodsLunch
                            .filter { it != "601" && it != "521" }.distinct().size.toString()

                        4 -> menuSettings.value!!.selectedPlannerFoodsDinner
                            .filter { it != "601" && it != "521" }.distinct().size.toString()

                        1 -> menuSettings.value!!.selectedPlannerFoodsMidMorning
                            .filter { it != "601" && it != "521" }.distinct().size.toString()

                        3 -> menuSettings.value!!.selectedPlannerFoodsMidAfternoon
                            .filter { it != "601" && it != "521" }.distinct().size.toString()

                        else -> ""
                    }

                    // enabled compares type ids, not positions. Every meal sharing the last meal's
                    // type id is disabled, not only the last entry.
                    MealPlannerCard(
                        headerTile = mealName,
                        subTitle = numberOfFoods,
                        enabled = latestMeal?.mealTypeModel?.id != meal.mealTypeModel.id,
                        onClick = MealActionCallback(params, meal, 0)
                    )

                }

            }
        }
    }

}

/** [renderMealPlanner] in the compiled form ComposeActionHandler (index 4) calls it in. */
object MealListComposables {
    @JvmStatic
    fun renderMealPlanner(params: ComposeParams, composer: Composer, changed: Int) {
        // Passes composer and changed through to runComposable, which runs the renderMealPlanner
        // composable with params.
        runComposable(composer, changed) { app.ui.compose2.renderMealPlanner(params) }
    }
}
