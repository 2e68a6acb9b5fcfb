/*
 * Returns minus 40 dp as rounded pixels for density; the argument is ignored.
 */
package app.meal.actions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityOffsetMapper(
    private val density: Density,
) : (Int) -> Int {
    override fun invoke(value: Int): Int = -with(density) { 40.dp.roundToPx() }
}
