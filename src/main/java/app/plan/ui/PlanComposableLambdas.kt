@file:JvmName("PlanComposableLambdas")

package app.plan.ui

import androidx.compose.ui.graphics.Color

/**
 * PlanComposableLambda(color, caseIndex) for Java callers (ComposableContent): its constructor takes a
 * Color value class, so Java sees it only in compiled form; [color] is the packed value.
 */
fun planComposableLambda(color: Long, caseIndex: Int): PlanComposableLambda =
    PlanComposableLambda(Color(color.toULong()), caseIndex)
