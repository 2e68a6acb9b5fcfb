// One more name the minifier left for Compose UI's IntRect (package e2): c() read as the packed
// IntOffset of the rectangle's center, which app.diary.MealPlanBuilderActionLambda kind 22 turns
// back into an IntOffset (a reading: the callback only shows that c() yields a packed offset).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e2

import androidx.compose.ui.unit.IntRect

/** IntRect.center, packed */
fun IntRect.c(): Long = center.packedValue
