/*
 * Toggles a calorie breakdown as a suspend function object that reads
 * isFoodCalorieBreakdownVisible from caloriesState and then animates scrollState. When the flag is
 * set, it hides breakdownVisible and scrolls to 0. Otherwise it resets calorieBreakdownIndex to 0
 * through the view model, waits 100 ms, hides breakdownVisible and scrolls to collapseOffset.
 */
package app.databasetab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.food.viewmodel.FoodViewModel

 class CalorieBreakdownToggleLambda(
     private val viewModel: FoodViewModel,
     private val breakdownVisible: MutableState<Boolean>,
     private val scrollState: Animatable<Float, AnimationVector1D>,
     private val collapseOffset: Float,
     private val caloriesState: MutableState<FoodUiState>,
 ) : suspend (CoroutineScope) -> Unit {
     override suspend operator fun invoke(scope: CoroutineScope) {
         // The flag is read once, so a change to caloriesState made during the delay or the
         // animation does not switch the branch already taken.
         val isVisible = caloriesState.value.isFoodCalorieBreakdownVisible
         if (isVisible) {
             breakdownVisible.value = false
             scrollState.animateTo(0f)
         } else {
             val copy = caloriesState.value.copy(calorieBreakdownIndex = 0)
             viewModel.updateUiState(copy)
             delay(100)
             breakdownVisible.value = false
             scrollState.animateTo(collapseOffset)
         }
     }
 }
