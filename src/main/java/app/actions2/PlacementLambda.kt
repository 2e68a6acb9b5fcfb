/*
 * Places one Placeable from inside a layout's placement step, with kind choosing how. Kind 0,
 * which the three-argument constructor also uses, centers it in an area x wide and y tall; any
 * other kind places its top-left corner at x, y.
 */
package app.actions2

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlacementLambda(
    private val placeable: Placeable,
    private val x: Int,
    private val y: Int,
    private val kind: Int
) : (Placeable.PlacementScope) -> Unit {

    // Centers the placeable inside an area of width x and height y
    constructor(x: Int, y: Int, placeable: Placeable) : this(placeable, x, y, 0)

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0 -> {
                    val p = placeable.width
                    val p2 = placeable.height
                    // With x 100 and width 41 the offset is 29.5, rounded to 30; a placeable wider
                    // than the area gets a negative offset, such as -5 for width 50 in an area 40
                    // wide.
                    val x2 = ((x - p) / 2.0f).roundToInt()
                    val y2 = ((y - p2) / 2.0f).roundToInt()
                    placeable.place(
                        x = x2,
                        y = y2
                    )
                }
                1, 2, 3, 4 -> {
                    placeable.place(
                        x = x,
                        y = y,
                        zIndex = 0f
                    )
                }
                else -> {
                    placeable.place(
                        x = x,
                        y = y
                    )
                }
            }
        }
    }
}
