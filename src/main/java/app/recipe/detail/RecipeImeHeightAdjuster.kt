/*
 * Scrolls the list after the soft keyboard opens, choosing the target item from how much content
 * height stays visible. It returns early when adjustment is off or the keyboard height is not
 * above zero. Otherwise it clears pendingScroll and uses the quantity keyboard height if the
 * quantity field has focus. After a 50 ms wait it scrolls to item 1 or 2, unless one of the listed
 * bottom sheets is open.
 */
package app.recipe.detail

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RecipeImeHeightAdjuster(private val shouldAdjust: Boolean, private val listState: LazyListState, private val scrollOffset: Int, private val keyboardHeight: State<Dp>,
                              private val pendingScroll: MutableState<Boolean>, private val uiState: MutableState<RecipeUiState>, private val quantityKeyboardHeight: MutableState<Dp>, private val contentHeight: MutableState<Dp>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!shouldAdjust) return
        val currentKeyboardHeight = keyboardHeight.value
        if (currentKeyboardHeight <= 0.dp) {
            return
        }
        // Cleared before the scroll, so the request counts as handled even when an open sheet
        // blocks the scroll.
        pendingScroll.value = false

        // The early check used keyboardHeight; only this step switches to the quantity keyboard
        // height.
        val imeHeight = uiState.value.isQuantityFocused.let {
            if (it) {
                quantityKeyboardHeight.value
            } else {
                keyboardHeight.value
            }
        }

        // content height minus ime height, kept between zero and the content height
        val availableSpace = (contentHeight.value - imeHeight).coerceIn(0.dp, contentHeight.value)

        delay(50)

        Log.d("RecipeIme", "--------------------------")
        Log.d("RecipeIme", "contentHeightInDp =${contentHeight.value}")
        Log.d("RecipeIme", "isKeyboardHeight =${keyboardHeight.value}")
        Log.d("RecipeIme", "availableSpace =${availableSpace}")

        // A missing manager or tag state counts as no sheet open.
        val bottomSheetTagOpened: List<String> = uiState.value.bottomSheetManager?.bottomSheetTagOpened?.value
            ?: ArrayList()

        // no scrolling while one of these bottom sheets is open
        if (!arrayListOf(
                "TAG_FOOD_DESCRIPTION",
                "TAG_RECIPE_REVIEW",
                "TAG_RECIPE_FEEDBACK_AI",
                "addFoodWithoutModifiedBaseRecipe"
            ).intersect(bottomSheetTagOpened).any()
        ) {
            // Example: 800 dp of content and a 300 dp keyboard leave 500 dp, so item 1; a 600 dp
            // keyboard leaves 200 dp, so item 2.
            if (availableSpace > 300.dp) {
                listState.scrollToItem(1, scrollOffset)

            } else {
                listState.scrollToItem(2, scrollOffset)
            }
        }

    }
}
