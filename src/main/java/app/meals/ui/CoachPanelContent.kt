/*
 * Composable lambda object that renders CoachPanel with its stored modifier, visibility, spacing
 * and callbacks.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.CoachCallbacks
import screens.CoachPanel

class CoachPanelContent(

    private val modifier: Modifier,
    private val visible: Boolean,
    private val spacing: Float,
    private val callback: CoachCallbacks,
    changed: Int,

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CoachPanel(modifier, visible, spacing, callback)
    }

}
