/*
 * Draws a 60 dp header bar with a single-line, ellipsized name, used as the content of an
 * AnimatedVisibility. When variant is 0 it reads uiState as a FoodUiState; any other variant reads
 * it as a RecipeUiState. A thin divider at the bottom of the bar becomes visible only when
 * animationState is exactly 1. The class implements the raw three-argument composable function
 * type and passes the Composer and change flags to runComposable.
 */
package app.databasetab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * uiState holds an untyped UI state whose expected type is fixed by variant; animationState is
 * read on every composition to decide whether the divider shows.
 */
class NameLabelContent(
    private val uiState: MutableState<Any?>,
    private val animationState: State<Float>,
    private val variant: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The AnimatedVisibilityScope parameter is not used; only the composer and change flags are
     * forwarded.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The cast in each branch throws if uiState holds a state of the other kind or null.
        when (variant) {
            0 -> {
                val ui: FoodUiState = uiState.value as FoodUiState
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(AppUtils.getThemeColor(2131101444)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The 150 dp end padding keeps the name clear of the right part of the bar; a
                    // missing food name shows as an empty string.
                    Text(
                        text = ui.foodName ?: "",
                        modifier = Modifier.padding(start = 16.dp, end = 150.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = AppUtils.getThemeColor(2131099898),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(2131296287))
                        )
                    )
                    // The bottom divider is only visible once the animation value has reached 1
                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .alpha(if (animationState.value == 1f) 1f else 0f)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(AppUtils.getThemeColor(2131101585))
                    )
                }
            }
            else -> {
                // The recipe name is used as is, with no null fallback as in the food branch.
                val ui: RecipeUiState = uiState.value as RecipeUiState
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(AppUtils.getThemeColor(2131101444)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = ui.recipeName,
                        modifier = Modifier.padding(start = 16.dp, end = 150.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = AppUtils.getThemeColor(2131099898),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(2131296287))
                        )
                    )
                    // Alpha 0 hides the divider but keeps it in the layout, so the bar's
                    // appearance changes without shifting anything; any animation value other than
                    // exactly 1, such as 0.99, keeps it hidden.
                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .alpha(if (animationState.value == 1f) 1f else 0f)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(AppUtils.getThemeColor(2131101585))
                    )
                }
            }
        }
    }
}
