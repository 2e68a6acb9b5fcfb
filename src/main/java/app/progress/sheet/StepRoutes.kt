package app.progress.sheet

import androidx.navigation3.runtime.NavKey

/*
 * The three steps of the progress three-step sheet (ComposeSectionRenderer branch 5), as keys of its
 * Navigation 3 back stack.
 */

/** The sheet's first step. */
data object StepOneRoute : NavKey

/** The sheet's second step. */
data object StepTwoRoute : NavKey

/** The sheet's third and last step. */
data object StepThreeRoute : NavKey
