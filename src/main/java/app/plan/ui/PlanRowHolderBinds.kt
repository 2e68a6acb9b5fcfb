package app.plan.ui

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.CellExerciseItemViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import plan.ui.models.SuggestionItem

// The plan list's row holders under the names PlanAdapter uses for them: the adapter each holder
// belongs to (planAdapter) and the holder's bind step (bind), which the holders name after their
// rows (bindMeal, bindExercise, bindContent, refreshBanners, ...).

val ConstraintRowHolder.planAdapter: PlanAdapter get() = adapter
val ConstraintHolder.planAdapter: PlanAdapter get() = adapter
val FrameViewHolder.planAdapter: PlanAdapter get() = viewModel
val FrameHolder.planAdapter: PlanAdapter get() = adapter
val ItemViewHolder.planAdapter: PlanAdapter get() = viewModel

/** Binds the meal header row of meal. */
fun MealItemViewHolder3.bind(meal: HeaderMeal) = bindMeal(meal)

/** Binds the synced exercise row at position. */
fun ExerciseViewHolder2.bind(item: CellExerciseItemViewHolder, position: Int) = bindExercise(item, position)

/** Binds the "see suggestions" row. */
fun SuggestionViewHolder.bind(item: SuggestionItem) = bindSuggestion(item)

/** Sets the shortcuts row's Compose content. */
fun ComposeTabHolder.bind() = bindContent()

/** Sets the Compose row's content. */
fun ComposeHolder.bind() = bindContent()

/** Sets the meal planning banner's Compose content. */
fun ComposeViewHolder.bind() = bindContent()

/** Fills the meal plan builder's banners pager. */
fun BannerHolder.bind() = refreshBanners()

/** Sizes the bottom spacer. */
fun SpacerViewHolder.bind() = bindSpacer()

/** The synced exercise's duration in minutes (its time interval in seconds over 60; see getSeconds). */
val com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise.seconds: Double
    get() = getSeconds()
