/*
 * Wraps a composable content lambda so it can be called with a scope argument, which is ignored.
 * Kind 0 draws the content in a Column between two 8 dp spacers. Any other kind draws the content
 * bare.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownMenuItemContent(
    private val kind: Int,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // With kind 0 the content gets 16 dp of extra vertical space in total.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    content()
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            else -> {
                content()
            }
        }
    }
}
