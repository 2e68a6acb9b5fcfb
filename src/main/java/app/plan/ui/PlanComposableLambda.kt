/*
 * Renders one of several Compose pieces picked by caseIndex, acting as a hand-built composable of
 * (Composer, Int). Cases 0, 3, 5 and 8 draw an animated border over five colors that alternate
 * Color.j with the given color, and each of these cases puts different content inside. Cases 1, 4,
 * 6 and any other index wrap a new instance for case 0, 3, 5 or 8 in ThemedContentWithBackground
 * with the light theme. Cases 2 and 7 fill the space with the color. Because the wrapping cases
 * point at the border cases by number, renumbering one set means updating the other.
 */
package app.plan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import Q7.AppHelpers
import o1.colors.j
import mealplan.MealPlanCallbacks
import theme.ThemedContentWithBackground

/**
 * Both values are vals, so one instance always draws the same variant each time it is invoked.
 */
class PlanComposableLambda(
    val color: Color,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /** The color fill of cases 2 and 7, run in compiled form with the caller's composer. */
    private val colorFill: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize().background(color)) {
            /* empty */
        }
    }

    /**
     * changed holds the caller's change bits, and only the color-fill cases pass it on; every
     * other case hands just the composer to its callee.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                // RoundedCornerShape with an Int is the percent overload, so each corner is 6
                // percent of the shape's shorter side.
                val shape = RoundedCornerShape(6)
                // The list starts and ends with Color.j, giving five stops with color at the
                // second and fourth, and it is then passed through o1.Q_2.
                val borderColors =
                        listOf(
                                Color.j,
                                color,
                                Color.j,
                                color,
                                Color.j,
                        )
                // The border cycles over 2000 ms with no accent fill. Its inner content,
                // AlertClickListener.secondBorderContent, is the only thing that sets this case
                // apart from 3, 5 and 8.
                AppHelpers.AnimatedColorBorder(
                        colors = o1.Q_2(borderColors),
                        hasAccentFill = false,
                        shape = shape,
                        durationMillis = 2000,
                        itemContent = AlertClickListener.secondBorderContent,
                        composer = composer,
                )
            }

            1 -> {
                // Each call builds a fresh PlanComposableLambda for case 0 and lets
                // ThemedContentWithBackground compose it under the light theme.
                ThemedContentWithBackground(
                        isDarkTheme = false,
                        itemContent = PlanComposableLambda(color, 0),
                        composer = composer,
                )
            }

            2 -> {
                // A composable lambda wrapper is made with the fixed key and tracking on, then
                // invoked directly with this call's composer and change bits.
                composableLambdaInstance(COLOR_FILL_KEY, true, colorFill).invoke(composer, changed)
            }

            3 -> {
                val shape = RoundedCornerShape(6)
                val borderColors =
                        listOf(
                                Color.j,
                                color,
                                Color.j,
                                color,
                                Color.j,
                        )
                // Same border as case 0; only the inner content differs, here
                // AlertClickListener.firstBorderContent.
                AppHelpers.AnimatedColorBorder(
                        colors = o1.Q_2(borderColors),
                        hasAccentFill = false,
                        shape = shape,
                        durationMillis = 2000,
                        itemContent = AlertClickListener.firstBorderContent,
                        composer = composer,
                )
            }

            4 -> {
                ThemedContentWithBackground(
                        isDarkTheme = false,
                        itemContent = PlanComposableLambda(color, 3),
                        composer = composer,
                )
            }

            5 -> {
                val shape = RoundedCornerShape(6)
                val borderColors =
                        listOf(
                                Color.j,
                                color,
                                Color.j,
                                color,
                                Color.j,
                        )
                // Case 5 uses MealPlanCallbacks.secondBorderContent, and case 8 below uses its
                // firstBorderContent.
                AppHelpers.AnimatedColorBorder(
                        colors = o1.Q_2(borderColors),
                        hasAccentFill = false,
                        shape = shape,
                        durationMillis = 2000,
                        itemContent = MealPlanCallbacks.secondBorderContent,
                        composer = composer,
                )
            }

            6 -> {
                ThemedContentWithBackground(
                        isDarkTheme = false,
                        itemContent = PlanComposableLambda(color, 5),
                        composer = composer,
                )
            }

            7 -> {
                composableLambdaInstance(COLOR_FILL_KEY, true, colorFill).invoke(composer, changed)
            }

            8 -> {
                val shape = RoundedCornerShape(6)
                val borderColors =
                        listOf(
                                Color.j,
                                color,
                                Color.j,
                                color,
                                Color.j,
                        )
                AppHelpers.AnimatedColorBorder(
                        colors = o1.Q_2(borderColors),
                        hasAccentFill = false,
                        shape = shape,
                        durationMillis = 2000,
                        itemContent = MealPlanCallbacks.firstBorderContent,
                        composer = composer,
                )
            }

            else -> {
                // Any unlisted index, including negatives and 9 upward, lands here and shows case
                // 8 under the light theme.
                ThemedContentWithBackground(
                        isDarkTheme = false,
                        itemContent = PlanComposableLambda(color, 8),
                        composer = composer,
                )
            }
        }
    }

    private companion object {
        /**
         * Fixed key passed to composableLambdaInstance by both color-fill cases.
         */
        const val COLOR_FILL_KEY = 1871402217
    }
}
