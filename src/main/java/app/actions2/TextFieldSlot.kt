/*
 * Supplies a composable slot whose receiver type depends on kind. Kinds 0 and 1 treat the receiver
 * as a TooltipScope and show hint in a plain tooltip. Every other kind treats it as the inner text
 * field, wraps it in a padded row and draws a placeholder behind it when hint is empty.
 */
package app.actions2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
class TextFieldSlot(
    private val hint: String,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(receiver: Any?) {
        when (kind) {
            0, 1 -> {
                // Tooltip showing the text
                (receiver as TooltipScope).PlainTooltip {
                    Text(text = hint)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = receiver as @Composable () -> Unit
                // Padding is 10 dp on start, top and end only, so the field sits flush with the
                // bottom.
                Row(
                    modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)
                ) {
                    // Box stacks its children in order, so the placeholder is drawn first and the
                    // field on top of it at the same origin.
                    Box {
                        // Placeholder while the field is empty
                        if (hint.isEmpty()) {
                            Text(
                                text = stringResource(2132019921),
                                color = colorResource(2131101283),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Start
                            )
                        }
                        innerTextField()
                    }
                }
            }
        }
    }
}
