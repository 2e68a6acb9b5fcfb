/*
 * Wraps a text field's inner content in a Row that uses the given modifier, centring that content
 * both horizontally and vertically.
 */
package app.calories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun OutlinedTextFieldDecorator(
    variant: Int,
    decorationContent: Modifier,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = decorationContent,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) { innerTextField() }
}
