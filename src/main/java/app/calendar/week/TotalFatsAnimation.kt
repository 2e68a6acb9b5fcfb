/*
 * Suspends while the animatable animates to the meal's total fats, converted to Float, using the
 * given spec, and returns when that animation finishes.
 */
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

suspend fun TotalFatsAnimation(animatable: Animatable<Float, AnimationVector1D>, meal: Meal, animationSpec: AnimationSpec<Float>) {
    animatable.animateTo(meal.totalFats.toFloat(), animationSpec)
}
