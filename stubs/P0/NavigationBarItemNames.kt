// Material 3's navigation bar item pieces under the names the minifier left (package P0), as the
// decompiled item icon (app.ui.compose2.ToggleRowLambda kind 1) uses them: D1_2 is the item's colours
// (NavigationBarItemColors), whose a and d are the selected and unselected icon colours as packed Longs;
// z_2 is the item's icon content, run with the composer it is given.
package P0

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composer

/** NavigationBarItemColors, its icon colours under the minified names. */
class D1_2(val colors: NavigationBarItemColors) {
    /** selectedIconColor */
    val a: Long get() = colors.selectedIconColor.value.toLong()

    /** unselectedIconColor */
    val d: Long get() = colors.unselectedIconColor.value.toLong()
}

/** The item's icon: [content] run with the caller's composer ([kind] is the minifier's lambda kind). */
class z_2(val content: b1.c_2, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(composer, 0)
        }
    }
}
